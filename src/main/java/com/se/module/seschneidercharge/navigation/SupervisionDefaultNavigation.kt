/*
 * Navigates to whatever route the step coordinator returns for the SUPERVISION_DEFAULT step.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

internal class SupervisionDefaultNavigation(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) : () -> Unit {
    override fun invoke() {
        // The route is resolved on each call, so it follows the coordinator's state at that moment
        // rather than when the callback was built.
        scope.navController.navigate(
            stepCoordinatorViewModel.validateStep(
                NavRoutePage.SUPERVISION_DEFAULT,
            ),
        )
    }
}
