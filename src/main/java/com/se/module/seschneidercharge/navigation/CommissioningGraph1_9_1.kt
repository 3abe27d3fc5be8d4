/*
 * Leaves the electrical step by asking the step coordinator to validate it and navigating to what
 * it returns.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

internal class CommissioningGraph1_9_1(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // The next destination is chosen by validateStep, not here.
        scope.navController.navigate(
            stepCoordinatorViewModel.validateStep(
                NavRoutePage.ELECTRICAL
            )
        )
    }
}
