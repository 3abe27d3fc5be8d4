/*
 * Moves past the device step. On each invoke, validateStep is called with DEVICE as the current
 * page, and the route it returns is navigated to with no pop-up options.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateDeviceStepAction(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            route = stepCoordinatorViewModel.validateStep(currentPage = NavRoutePage.DEVICE),
        )
    }
}
