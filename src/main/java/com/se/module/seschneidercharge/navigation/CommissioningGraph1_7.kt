/*
 * Renders the QR code scan page for a navigation destination, giving it only the shared page scope
 * and a null content padding.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.network.qrcode.QRCodeScanPage

internal class CommissioningGraph1_7(
    private val scope: PageScope,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        QRCodeScanPage(
            scope = scope,
            contentPadding = null,
        )
    }
}
