/*
 * Shows the apply-settings page and, when the page reports it is done, asks
 * StepCoordinatorViewModel which route follows APPLY_SETTINGS and navigates there.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.restart.ApplySettingPage

class ProCommissioningApplySettingRoute constructor(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        scope.ApplySettingPage(
            coordinatorViewModel = model
        ) {
            // validateStep gets this page's own step, and the route string it returns goes
            // straight to navigate.
            scope.navController.navigate(model.validateStep(NavRoutePage.APPLY_SETTINGS))
        }
    }
}
