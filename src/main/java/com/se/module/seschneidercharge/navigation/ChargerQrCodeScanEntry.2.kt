package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.connection.chargerqrcode.ChargerQRCodeScanPage

/**
 * Defines the destination for the Charger QR Code Scan Page.
 * Invoked during the creation of the PRO Flow Nav Subgraph.
 */
internal class ChargerQrCodeScanEntry(
    private val scope: PageScope
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The back stack entry is not read, so no route arguments reach this page.
        ChargerQRCodeScanPage(scope = scope)
    }
}
