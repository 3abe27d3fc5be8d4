/*
 * Builds the restart destination: RestartPage's back action returns to the apply-settings route,
 * and its forward action only calls the caller's onFinish, so any later navigation is left to the
 * caller.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.restart.RestartPage

val RestartRoute = { scope: PageScope, scvm: StepCoordinatorViewModel, onFinish: () -> Unit ->
    @Composable { _: NavBackStackEntry ->
        RestartPage(
            scope = scope,
            scvm = scvm,
            backNavigate = {
                scope.navController.navigate("APPLY_SETTINGS") {
                    // With inclusive false, HANDOVER stays on the stack and only the entries above
                    // it are popped before APPLY_SETTINGS is pushed.
                    popUpTo("HANDOVER") { inclusive = false }
                }
            },
            navigateTo5GAccessPage = {
                onFinish()
            }
        )
    }
}
