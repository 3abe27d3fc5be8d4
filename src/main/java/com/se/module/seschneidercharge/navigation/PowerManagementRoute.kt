/*
 * Builds the power-management destination, whose back action branches on commissioning state read
 * from HomePageViewModel. Once commissioning is completed, back returns to the home page;
 * otherwise it moves to the step the coordinator returns and updates the stepper.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pro_energy.PowerManagementPage

val PowerManagementRoute = { scope: PageScope, homePageViewModel: HomePageViewModel, stepCoordinatorViewModel: StepCoordinatorViewModel ->
    @Composable { _: NavBackStackEntry ->
        PowerManagementPage(
            scope = scope,
            homePageViewModel = homePageViewModel,
            backNavigate = {
                if (homePageViewModel.isCommissioningCompleted()) {
                    scope.navController.navigate("HOMEPAGE"){
                        // Popping up to HOMEPAGE inclusively removes the existing home entry as
                        // well, so the newly pushed home page replaces it instead of stacking a
                        // second copy.
                        popUpTo("HOMEPAGE") {
                            inclusive = true
                        }
                    }
                } else {
                    // The route comes from validateStep for PRO_POWER_MANAGEMENT rather than a
                    // fixed string.
                    scope.navController.navigate(stepCoordinatorViewModel.validateStep(
                        NavRoutePage.PRO_POWER_MANAGEMENT))
                    // The stepper is updated with 2 only on this uncompleted path, after
                    // navigation is requested.
                    homePageViewModel.updateStepperData(2)
                }
            }
        )
    }
}
