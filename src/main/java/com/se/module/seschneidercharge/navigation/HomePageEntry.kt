/*
 * Renders the home page for a navigation destination and gives it callbacks for going home through
 * the step coordinator, popping back, opening product editing and navigating to any route page.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

class HomePageEntry(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val homePageViewModel: HomePageViewModel
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // New callback instances are built on each recomposition, all bound to the same page
        // scope.
        scope.HomePage(
            stepCoordinatorViewModel,
            homePageViewModel,
            NavigateToHomepage(scope, stepCoordinatorViewModel),
            PopBackFromHome(scope),
            NavigateToEditProductInfo(scope),
            NavigateToRoute(scope)
        )
    }
}
