/*
 * Callback that navigates to whatever route the step coordinator returns after validating the
 * HOMEPAGE step, rather than to a fixed route string.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

class NavigateToHomepage(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) : () -> Unit {
    override fun invoke() = scope.navController.navigate(
        stepCoordinatorViewModel.validateStep(NavRoutePage.HOMEPAGE)
    )
}
