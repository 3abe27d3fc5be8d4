/*
 * Renders the default supervision settings page for a navigation destination. Its next-step
 * callback goes through the coordinator's step validation before navigating, and the scope and
 * coordinator come from the constructor.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.supervision.SupervisionSettingsDefaultPage

internal class ProSupervisionDefaultContent(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.SupervisionSettingsDefaultPage(
            onNavigateNextStep = ProSupervisionNavigateAction(
                scope = scope,
                stepCoordinatorViewModel = stepCoordinatorViewModel,
            ),
            onEditBleAddress = NoOpAction
        )
    }
}
