/*
 * Renders the electrical-step destination. The page receives the step coordinator, the home view
 * model, and a next handler built from those same objects, so the handler's completion check and
 * stepper update act on the view model the page displays.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.proelectrical.ProElectricalPage

class ProCommissioningGraphProElectrical(
    private val pageScope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val homePageViewModel: HomePageViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        pageScope.ProElectricalPage(
            stepCoordinatorViewModel,
            homePageViewModel,
            onNext = ProCommissioningGraphProElectricalNext(
                homePageViewModel, pageScope, stepCoordinatorViewModel
            )
        )
    }

}
