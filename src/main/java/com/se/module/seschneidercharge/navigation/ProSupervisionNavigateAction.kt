/*
 * Zero-argument callback that asks the step coordinator to validate the default supervision step,
 * then navigates to the route the coordinator returns.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

internal class ProSupervisionNavigateAction(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) : () -> Unit {

    override fun invoke() {
        scope.navController.navigate(
            stepCoordinatorViewModel.validateStep(NavRoutePage.SUPERVISION_DEFAULT)
        )
    }
}
