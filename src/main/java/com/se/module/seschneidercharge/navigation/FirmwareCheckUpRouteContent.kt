/*
 * Renders the firmware check-up screen and bundles three exits into a
 * FirmwareCheckUpPageNavigation: a route-specific navigate action, the caller's onFinish callback,
 * and a jump to the connection screen that pops back to the navigation graph. The coordinator goes
 * to the page itself rather than to any of these actions.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareCheckUpPage
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareCheckUpPageNavigation

internal class FirmwareCheckUpRouteContent(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val onFinish: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Wrapper is kept across recompositions until onFinish changes
        val finishAction: () -> Unit = remember(onFinish) { { onFinish() } }
        FirmwareCheckUpPage(
            scope = scope,
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            firmwareCheckUpPageNavigation =
                FirmwareCheckUpPageNavigation(
                    invokeFirmwareCheckUpNavigateAction =
                        FirmwareCheckUpNavigateAction(
                            scope = scope,
                        ),
                    invokeFirmwareCheckUpFinishAction = finishAction,
                    navigateToConnectionAction = NavigateToConnectionAction(scope = scope),
                ),
        )
    }
}
