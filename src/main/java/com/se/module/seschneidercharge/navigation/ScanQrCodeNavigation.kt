/*
 * Callback that opens the SCAN_QR_CODE destination; the Pro network page uses it for its scan
 * image click.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class ScanQrCodeNavigation(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("SCAN_QR_CODE")
    }
}
