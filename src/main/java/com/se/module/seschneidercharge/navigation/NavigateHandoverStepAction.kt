/*
 * Moves past the handover step. The coordinator, not this class, decides the destination:
 * validateStep gets HANDOVER as the current page, and the returned route is opened with default
 * options.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateHandoverStepAction(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            route = stepCoordinatorViewModel.validateStep(currentPage = NavRoutePage.HANDOVER),
        )
    }
}
