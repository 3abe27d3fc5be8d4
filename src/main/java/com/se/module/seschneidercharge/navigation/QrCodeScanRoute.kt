/*
 * Composable route content that shows the QR code scan page; the page takes no arguments and the
 * back-stack entry is unused.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.network.qrcode.QRCodeScanPage

internal class QrCodeScanRoute(private val scope: PageScope) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.QRCodeScanPage()
    }
}
