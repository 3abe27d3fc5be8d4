/*
 * Shows the pro supervision page and routes its three callbacks. Restore opens
 * CERTIFICATES_UPLOAD, and auth-and-badges opens PRO_AUTH_AND_BADGES. The main click either
 * returns to HOMEPAGE or moves the commissioning flow forward. The HOMEPAGE branch is taken when
 * either the view model or the page's own isCompleted flag says commissioning is done.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.prosupervision.ProSupervisionPage

class ProCommissioningSupervisionRoute constructor(
    private val scope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        scope.ProSupervisionPage(
            homePageViewModel,
            coordinatorViewModel = stepCoordinatorViewModel,
            onRestore = {
                scope.navController.navigate("CERTIFICATES_UPLOAD")
            },
            onClick = { isCompleted ->
                if (homePageViewModel.isCommissioningCompleted || isCompleted) {
                    scope.navController.navigate("HOMEPAGE") {
                        // An inclusive pop clears the old HOMEPAGE entry and everything stacked on
                        // it, so a single HOMEPAGE is left.
                        popUpTo("HOMEPAGE") {
                            inclusive = true
                        }
                    }
                } else {
                    // StepCoordinatorViewModel resolves the route that follows SUPERVISION, and
                    // navigation goes to that route.
                    scope.navController.navigate(
                        stepCoordinatorViewModel.validateStep(
                            NavRoutePage.SUPERVISION
                        )
                    )
                    // The stepper is set to 4 only when commissioning is still incomplete, after
                    // navigation has been requested.
                    homePageViewModel.updateStepperData(4)
                }
            },
            onAuthBadgesStepsNavigation = {
                scope.navController.navigate("PRO_AUTH_AND_BADGES")
            }
        )
    }
}
