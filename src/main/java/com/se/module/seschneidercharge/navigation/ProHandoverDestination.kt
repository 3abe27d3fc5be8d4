package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.prohandover.ProHandoverPage

/**
 * Skip asks validateStep for the next route while the commissioning is not completed; once it is,
 * it returns to HOMEPAGE, as every other Pro step does.
 */
internal class ProHandoverDestination(
    private val scope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) : Destination {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        // The home page view model is passed positionally, so it must stay the first parameter of
        // ProHandoverPage.
        scope.ProHandoverPage(
            homePageViewModel,
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            onSkip = {
                if (!homePageViewModel.isCommissioningCompleted) {
                    scope.navController.navigate(
                        stepCoordinatorViewModel.validateStep(
                            NavRoutePage.HANDOVER
                        )
                    )
                } else {
                    scope.navController.navigate("HOMEPAGE") {
                        // The inclusive pop drops the HOMEPAGE entry and everything above it,
                        // leaving one fresh homepage entry.
                        popUpTo("HOMEPAGE") {
                            inclusive = true
                        }
                    }
                }
            }
        )
    }

    override val route = NavRoutePage.HANDOVER // Must match the navigation route
}
