/*
 * Renders the charger-information destination in the shared page scope. It passes along the home
 * view model and step coordinator it was built with, and the page receives nothing from the
 * back-stack entry.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chergerinfo.ChargerInfoPage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

class ProCommissioningGraphChargerInfo(
    private val pageScope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) : @Composable (NavBackStackEntry) ->
Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        pageScope.ChargerInfoPage(homePageViewModel, stepCoordinatorViewModel)
    }

}
