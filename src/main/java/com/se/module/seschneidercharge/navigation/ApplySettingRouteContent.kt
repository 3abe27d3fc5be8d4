/*
 * Renders the apply-settings screen for a navigation destination. It passes the shared page scope
 * and step coordinator to the page, plus an action that asks the coordinator which route follows
 * APPLY_SETTINGS and navigates there. The back stack entry passed to invoke is not read.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.restart.ApplySettingPage

internal class ApplySettingRouteContent(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ApplySettingPage(
            scope = scope,
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            invokeApplySettingsNavigateAction =
                NavigateApplySettingsStepAction(
                    scope = scope,
                    stepCoordinatorViewModel = stepCoordinatorViewModel,
                ),
        )
    }
}
