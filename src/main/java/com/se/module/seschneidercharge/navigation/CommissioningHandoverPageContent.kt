/*
 * Renders the handover step, giving the page the same coordinator instance it later validates. On
 * next, HANDOVER is validated and the nav controller follows the returned route.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.handover.HandoverPage

internal class CommissioningHandoverPageContent(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        scope.HandoverPage(
            viewModel = model,
            onNext = {
                scope.navController.navigate(
                    model.validateStep(NavRoutePage.HANDOVER)
                )
            },
        )
    }
}
