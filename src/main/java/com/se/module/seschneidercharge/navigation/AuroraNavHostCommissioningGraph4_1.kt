/*
 * Confirms the default supervision choice and moves on along the coordinator's route.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

class AuroraNavHostCommissioningGraph4_1(
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val scope: PageScope
) : () -> Unit {
    override fun invoke(): Unit {
        // Set before validateStep runs, so anything that call reads from this flag already sees
        // false.
        stepCoordinatorViewModel.isCustomSupervision(false)
        scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.SUPERVISION_DEFAULT))
    }
}
