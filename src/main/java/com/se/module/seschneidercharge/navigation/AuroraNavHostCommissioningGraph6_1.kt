/*
 * Exit action for the network step. Its argument says whether no connection is available.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

class AuroraNavHostCommissioningGraph6_1(
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val scope: PageScope
) : (Boolean) -> Unit {
    override fun invoke(noConnection: Boolean) {
        // The flag is stored first, so validateStep(NETWORK) runs with it already set. Navigation
        // then goes to the route that call returns.
        stepCoordinatorViewModel.isNoConnectionState(noConnection)
        scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.NETWORK))
    }
}
