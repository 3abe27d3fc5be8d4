/*
 * Next action for the electrical step, choosing between reopening home and advancing the
 * commissioning flow.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

class ProCommissioningGraphProElectricalNext(
    private val homePageViewModel: HomePageViewModel,
    private val pageScope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) : () -> Unit {
    override fun invoke() {
        // Once commissioning is complete, home is reopened with the old home entry and everything
        // above it popped, so back cannot return to this step.
        if (homePageViewModel.isCommissioningCompleted) {
            pageScope.navController.navigate(
                NavRoutePage.HOMEPAGE.name,
                ProCommissioningGraphProElectricalNextBuilder
            )
        } else {
            pageScope.navController.navigate(
                stepCoordinatorViewModel.validateStep(NavRoutePage.PRO_ELECTRICAL)
            )
            // Otherwise the coordinator picks the route after PRO_ELECTRICAL, and the stepper is
            // set to 1 only after navigate has been called.
            homePageViewModel.updateStepperData(1)
        }
    }
}
