/*
 * Renders the apply-settings step as a navigation destination, sharing the coordinator with the
 * page. When the page calls next, APPLY_SETTINGS is validated and the returned route is navigated
 * to.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.restart.ApplySettingPage

internal class CommissioningApplySettingContent(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        scope.ApplySettingPage(
            viewModel = model,
            onNext = {
                scope.navController.navigate(
                    model.validateStep(NavRoutePage.APPLY_SETTINGS)
                )
            },
        )
    }
}
