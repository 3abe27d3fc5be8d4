/*
 * Renders the handover screen, passing it the page scope, the step coordinator and an action that
 * validates the HANDOVER step and navigates to whatever route the coordinator returns. It has the
 * same shape as the apply-settings route; only the page and the step name differ.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.handover.HandoverPage

internal class HandoverRouteContent(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        HandoverPage(
            scope = scope,
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            invokeHandoverNavigateAction =
                NavigateHandoverStepAction(
                    scope = scope,
                    stepCoordinatorViewModel = stepCoordinatorViewModel,
                ),
        )
    }
}
