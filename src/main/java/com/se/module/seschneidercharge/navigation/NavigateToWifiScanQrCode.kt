/*
 * Callback that pushes the WIFI_SCAN_QR_CODE route onto the scope's nav controller with default
 * options.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateToWifiScanQrCode(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("WIFI_SCAN_QR_CODE")
    }
}
