/*
 * Zero-argument callback that navigates to the SCAN_QR_CODE route through the page scope's
 * navigation controller.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class ScanQrCodeNavigateAction(private val scope: PageScope) : () -> Unit {

    override fun invoke() {
        scope.navController.navigate("SCAN_QR_CODE")
    }
}
