/*
 * Handles a no-connection event from the pro network page. It always records the
 * no-connectivity-for-too-long flag on the coordinator first, then picks a destination depending
 * on whether commissioning is already completed.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

internal class ProNetworkNoConnectionAction(
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val scope: PageScope
) : (Boolean) -> Unit {

    override fun invoke(isNoConnectivityForTooLong: Boolean) {
        if (homePageViewModel.isCommissioningCompleted) {
            stepCoordinatorViewModel.isNoConnectionState(isNoConnectivityForTooLong)
            // With commissioning done, the app returns to a fresh homepage, and any existing
            // HOMEPAGE entry and everything above it are popped.
            scope.navController.navigate("HOMEPAGE", HomepageNavigateOptions)
        } else {
            stepCoordinatorViewModel.isNoConnectionState(isNoConnectivityForTooLong)
            // Otherwise it stays in the commissioning flow: the coordinator validates NETWORK, the
            // returned route opens, and only then is the stepper data updated.
            scope.navController.navigate(
                stepCoordinatorViewModel.validateStep(NavRoutePage.NETWORK)
            )
            homePageViewModel.updateStepperData(3)
        }
    }
}
