/*
 * Confirms the home step by asking the step coordinator for the route that follows the home page,
 * then navigating there.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

class ProCommissioningGraphHomeValidateNav(
    private val pageScope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) :
    () -> Unit {
    override fun invoke() {
        // The coordinator's result is the navigation target, so which step comes next is decided
        // in the coordinator, not here.
        pageScope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.HOMEPAGE))
    }
}
