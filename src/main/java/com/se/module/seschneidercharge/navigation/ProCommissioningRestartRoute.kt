/*
 * Shows the restart page and wires its two exits. The finish-click button returns to the
 * apply-settings route. The onFinish callback from the constructor is passed through, wrapped so
 * that it stays the same across recompositions.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.restart.RestartPage

class ProCommissioningRestartRoute constructor(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel,
    private val onFinish: () -> Unit,
) {
    @Composable
    operator fun invoke(
        entry: NavBackStackEntry,
    ) {
        // Keep the same callback instance while onFinish does not change
        val finish = remember(onFinish) { { onFinish() } }
        scope.RestartPage(
            coordinatorViewModel = model,
            onFinishClick = {
                scope.navController.navigate("APPLY_SETTINGS"){
                    // Before APPLY_SETTINGS is pushed, every back-stack entry above HANDOVER is
                    // popped; inclusive=false keeps HANDOVER itself on the stack.
                    popUpTo("HANDOVER"){
                        inclusive=false }
                }
            },
            onFinish = finish,
        )
    }
}
