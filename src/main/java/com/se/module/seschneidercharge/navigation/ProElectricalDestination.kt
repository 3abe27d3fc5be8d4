/*
 * Supplies the content for the PRO_ELECTRICAL route and passes the shared StepCoordinatorViewModel
 * and HomePageViewModel to ProElectricalPage. The skip action uses both view models again. Until
 * commissioning is completed, skip moves to the route validateStep returns for PRO_ELECTRICAL and
 * updates the stepper data; after that, it returns to a single HOMEPAGE entry.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.proelectrical.ProElectricalPage

internal class ProElectricalDestination(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val homePageViewModel: HomePageViewModel
) : Destination {
    override val route = NavRoutePage.PRO_ELECTRICAL

    @Composable
    override fun Content(entry: NavBackStackEntry) {
        scope.ProElectricalPage(
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            homePageViewModel =homePageViewModel,
            onSkip = {
                if(!homePageViewModel.isCommissioningCompleted) {
                    // Move on to the next commissioning step
                    scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.PRO_ELECTRICAL))

                    // The stepper update runs only on the commissioning path, after navigation has
                    // been requested; the completed path leaves the stepper data unchanged.
                    homePageViewModel.updateStepperData(stepNo = 1)
                }else{
                    scope.navController.navigate("HOMEPAGE") {
                        popUpTo("HOMEPAGE") {
                            inclusive = true
                        }
                    }
                }
            }
        )
    }
}
