/*
 * Supplies the Compose content for the DEVICE route by showing DevicePage and deciding where its
 * skip action leads. If the shared HomePageViewModel reports commissioning completed, skip returns
 * to HOMEPAGE; otherwise it navigates to the route that validateStep returns for DEVICE.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.device.DevicePage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

internal class DeviceDestination (
    private val scope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    ): Destination {
    override val route = NavRoutePage.DEVICE

    @Composable
    override fun Content(entry: NavBackStackEntry) {
        scope.DevicePage(
            onSkip = {
                if(homePageViewModel.isCommissioningCompleted){
                    scope.navController.navigate("HOMEPAGE") {
                        // Popping up to HOMEPAGE inclusively drops the old HOMEPAGE entry and
                        // every page above it, so only one HOMEPAGE stays on the stack and Back
                        // cannot return here.
                        popUpTo("HOMEPAGE") {
                            inclusive = true
                        }
                    }
                }else {
                    // Move on to the next commissioning step
                    scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.DEVICE))
                }
            }
        )
    }
}
