/*
 * Renders the device screen for a navigation destination. The page itself gets no coordinator,
 * only an action that validates the DEVICE step through the coordinator and navigates to the route
 * it returns.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.device.DevicePage

internal class DeviceRouteContent(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        DevicePage(
            scope = scope,
            navigateDeviceStepAction = NavigateDeviceStepAction(
                scope = scope,
                stepCoordinatorViewModel = stepCoordinatorViewModel,
            ),
        )
    }
}
