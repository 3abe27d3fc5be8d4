/*
 * Renders the restart step of the commissioning graph. The invoke operator calls RestartPage on
 * the held page scope with the shared step coordinator, a home action that calls navigateToHome
 * with that same scope, and a trailing callback that forwards to onFinish.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.restart.RestartPage

class AuroraNavHostCommissioningGraph14(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val onFinish: () -> Unit
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        scope.RestartPage(
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            navigateToHome = { navigateToHome(scope) }
        ) { onFinish() }
    }
}
