/*
 * Exit action for the energy step. Each call runs validateStep(NavRoutePage.ENERGY) and passes the
 * result straight to navigate, so the coordinator chooses the next destination.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope

class AuroraNavHostCommissioningGraph3_1(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) : () -> Unit {
    override fun invoke(): Unit =
        scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.ENERGY))
}
