/*
 * Draws the login page for one back-stack entry. It passes on the shared step-coordinator model
 * and an optional preset password from the entry's arguments. It also supplies a callback that
 * moves on to firmware check and a skip callback that does nothing.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pincode.LoginPage

class LoginEntry internal constructor(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // presetPassword is null when the entry has no arguments bundle or the bundle has no
        // "password" key.
        scope.LoginPage(
            model = model,
            presetPassword = it.arguments?.getString("password"),
            navigateToFirmwareCheckUp = NavigateFirmwareCheck(scope),
            onSkipLogin = LoginNoop
        )
    }
}
