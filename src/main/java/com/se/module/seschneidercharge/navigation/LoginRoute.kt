package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pincode.LoginPage

class LoginRoute(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // presetPassword is null when there are no arguments or no password key. The reset link
        // does not pop, so back returns here.
        scope.LoginPage(
            model = model,
            presetPassword = entry.arguments?.getString("password"),
            navigateToFirmwareCheckUp = {
                scope.navController.navigate("FIRMWARE_CHECK_UP") {
                    // Removes the screens above PRO_FLOW, so back from the firmware check-up skips
                    // login.
                    popUpTo("PRO_FLOW")
                }
            },
            onResetLink = {
                scope.navController.navigate("PRO_RESET_PIN_BY_QR")
            }
        )
    }
}
