/*
 * Moves past the apply-settings step. On each invoke, validateStep is given APPLY_SETTINGS as the
 * current page and returns the route to open, which is navigated to with no pop-up options.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateApplySettingsStepAction(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            route = stepCoordinatorViewModel.validateStep(currentPage = NavRoutePage.APPLY_SETTINGS),
        )
    }
}
