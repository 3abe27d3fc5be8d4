/*
 * Shows the power-management page and decides where its completion callback leads. If
 * HomePageViewModel reports that commissioning is already complete, navigation goes straight to
 * HOMEPAGE. Otherwise StepCoordinatorViewModel picks the next commissioning route and the stepper
 * moves forward.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pro_energy.PowerManagementPage

class ProCommissioningPowerManagementRoute constructor(
    private val scope: PageScope,
    private val homePageViewModel :HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry,) {
        scope.PowerManagementPage(
            homePageViewModel
        ) {
            if (homePageViewModel.isCommissioningCompleted) {
                scope.navController.navigate("HOMEPAGE") {
                    // An inclusive popUpTo removes the existing HOMEPAGE entry and everything
                    // above it, so the back stack holds one HOMEPAGE, not a duplicate.
                    popUpTo("HOMEPAGE") {
                        inclusive = true
                    }
                }
            } else {
                scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.PRO_POWER_MANAGEMENT))
                // The stepper is set to 2 only on the unfinished branch, after navigation has been
                // requested.
                homePageViewModel.updateStepperData(2)
            }
        }
    }
}
