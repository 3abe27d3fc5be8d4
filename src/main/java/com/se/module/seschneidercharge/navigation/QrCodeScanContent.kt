/*
 * Renders the QR code scan page as a page-scope extension for a navigation destination and reads
 * nothing from the back-stack entry.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.network.qrcode.QRCodeScanPage

internal class QrCodeScanContent(private val scope: PageScope) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.QRCodeScanPage()
    }
}
