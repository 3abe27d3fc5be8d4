/*
 * Renders the device step as a navigation destination. When the page reports next, the coordinator
 * validates the DEVICE step, and the route it returns is what the nav controller navigates to.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.device.DevicePage

internal class CommissioningDevicePageContent(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The route is computed inside the click lambda, so it reflects the coordinator's state at
        // the time of the click, not at composition.
        scope.DevicePage(
            onNext = {
                scope.navController.navigate(
                    model.validateStep(NavRoutePage.DEVICE)
                )
            },
        )
    }
}
