/*
 * Custom supervision action, the counterpart of the default confirmation, that sets the custom
 * flag to true.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

class AuroraNavHostCommissioningGraph5_2(
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val scope: PageScope
) : () -> Unit {
    override fun invoke(): Unit {
        // Set before validateStep runs, so anything that call reads from this flag already
        // reflects the custom choice.
        stepCoordinatorViewModel.isCustomSupervision(true)
        scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.SUPERVISION_DEFAULT))
    }
}
