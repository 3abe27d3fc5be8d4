/*
 * Hosts LoginPage as a navigation destination. It passes in the shared step coordinator and an
 * optional password taken from the back stack entry, and sends both of the page's exits through
 * the scope's controller.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pincode.LoginPage

class LoginPageRoute(
    private val scope: PageScope,
    private val coordinatorViewModel: StepCoordinatorViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        LoginPage(
            scope = scope,
            coordinatorViewModel = coordinatorViewModel,
            password = navBackStackEntry.arguments?.getString("password"),
            navigateToFirmwareOut = {
                scope.navController.navigate("FIRMWARE_CHECK_UP") {
                    // This pop is not inclusive, so entries above PRO_FLOW are cleared and
                    // PRO_FLOW itself stays. Back from the firmware check-up therefore returns
                    // there.
                    popUpTo("PRO_FLOW")
                }
            },
            navigateToResetPinByQrCode = {
                scope.navController.navigate("PRO_RESET_PIN_BY_QR")
            }
        )
    }
}
