/*
 * Turns a supervision result into navigation. Success, or commissioning that is already completed,
 * clears back to a single home page; otherwise the coordinator picks the next route after
 * SUPERVISION.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

val SupervisionResultHandler = { scope: PageScope, homePageViewModel: HomePageViewModel, stepCoordinatorViewModel: StepCoordinatorViewModel ->
    { isSuccess: Boolean ->
        if (homePageViewModel.isCommissioningCompleted() || isSuccess) {
            scope.navController.navigate("HOMEPAGE") {
                popUpTo("HOMEPAGE") { inclusive = true }
            }
        } else {
            scope.navController.navigate(stepCoordinatorViewModel.validateStep(NavRoutePage.SUPERVISION))
            // The stepper is updated with 4 only when supervision failed and commissioning is
            // still incomplete, after the route change is requested.
            homePageViewModel.updateStepperData(4)
        }
    }
}
