/*
 * Renders the home destination and wires its actions. Each render passes the page scope, step
 * coordinator and home view model to the page, along with small callable handlers. Validate asks
 * the coordinator for the next route. Finish pops or calls the external callback depending on
 * tokenStatus. Edit opens the product-info route. Navigate goes to a page by its enum name.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

class ProCommissioningGraphHome(
    private val pageScope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val homePageViewModel: HomePageViewModel,
    private val tokenStatus: Boolean,
    private val onFinish: () -> Unit
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        HomePage(
            pageScope,
            stepCoordinatorViewModel,
            homePageViewModel,
            validateNav = ProCommissioningGraphHomeValidateNav(
                pageScope,
                stepCoordinatorViewModel
            ),
            onFinish = ProCommissioningGraphHomeFinish(tokenStatus, pageScope, onFinish),
            onEditProduct = ProCommissioningGraphHomeEditProduct(pageScope),
            onNavigate = ProCommissioningGraphHomeNavigate(pageScope)
        )
    }
}
