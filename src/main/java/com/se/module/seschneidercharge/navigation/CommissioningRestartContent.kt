/*
 * Renders the restart step. Restarting sends the user back to apply settings through a fixed route
 * string, while finishing forwards to the caller's callback.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.restart.RestartPage

internal class CommissioningRestartContent(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel,
    private val onFinish: () -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        scope.RestartPage(
            viewModel = model,
            onRestart = {
                scope.navController.navigate("APPLY_SETTINGS") {
                    // Entries above HANDOVER are popped, but HANDOVER itself is kept because
                    // inclusive is false. The stack then ends HANDOVER, APPLY_SETTINGS, so going
                    // back from apply settings returns to handover.
                    popUpTo("HANDOVER") { inclusive = false }
                }
            },
            onFinish = { onFinish() },
        )
    }
}
