/*
 * Shows the reset-PIN-by-QR page and routes its two callbacks, one to PIN definition and one to
 * the reset-PIN QR scan.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_qr_reset_pin.ResetPinByQR

class ResetPinByQrDestination(private val scope: PageScope) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.ResetPinByQR(
            onPinDefinition = {
                scope.navController.navigate("PIN_DEFINITION") {
                    // Everything above PRO_FLOW is removed first, so going back from PIN
                    // definition skips this page.
                    popUpTo("PRO_FLOW")
                }
            },
            onResetQrScan = {
                scope.navController.navigate("PRO_RESET_PIN_SCAN_QR_CODE")
            }
        )
    }
}
