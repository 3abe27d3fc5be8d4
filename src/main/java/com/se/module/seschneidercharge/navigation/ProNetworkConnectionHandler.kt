/*
 * Handles connection changes reported by the Pro network page and decides where to navigate next.
 * Both branches first record the connection state in the step coordinator. They then split on
 * whether commissioning is already complete.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

internal class ProNetworkConnectionHandler(
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val scope: PageScope,
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        // When commissioning is done, the user goes to HOMEPAGE, and any older HOMEPAGE entry is
        // popped inclusively. Otherwise the route comes from validateStep for NETWORK, and the
        // stepper is set to 3.
        if (homePageViewModel.isCommissioningCompleted()) {
            stepCoordinatorViewModel.isNoConnectionState(isConnected)
            scope.navController.navigate("HOMEPAGE", NavigateToHomeOptions)
        } else {
            // The state is recorded before validateStep runs, so the coordinator already holds the
            // new value when it picks the route.
            stepCoordinatorViewModel.isNoConnectionState(isConnected)
            scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.NETWORK))
            homePageViewModel.updateStepperData(3)
        }
    }
}
