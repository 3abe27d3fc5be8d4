/*
 * Composable route content that shows the default supervision settings page.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.supervision.SupervisionSettingsDefaultPage

internal class SupervisionSettingsRoute(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Continuing with the default settings leaves the choice of destination to the step
        // coordinator. The back button gets NoOpAction, so the callback passed for it does
        // nothing.
        scope.SupervisionSettingsDefaultPage(
            onDefaultSettings = SupervisionDefaultNavigation(scope, stepCoordinatorViewModel),
            onBtnBackClick = NoOpAction,
        )
    }
}
