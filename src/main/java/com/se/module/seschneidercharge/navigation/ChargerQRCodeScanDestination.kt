/*
 * Shows the charger QR code scan page inside the given page scope, with no arguments from the
 * back-stack entry and no navigation callbacks.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.connection.chargerqrcode.ChargerQRCodeScanPage

class ChargerQRCodeScanDestination(
    private val scope: PageScope
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.ChargerQRCodeScanPage()
    }
}
