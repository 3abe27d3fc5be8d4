/*
 * Shows the settings page for the charger's supervision network, with name and key fields in the
 * "network" group and three extra buttons. Both the saving action and the "no connection" button
 * call onLoadQRCode, with false and true respectively, so the caller tells them apart by that
 * flag.
 */
package com.se.module.seschneidercharge.view.feature.network

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.data.entity.ConnectivityMediaType
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/**
 * The network the charger joins for its supervision. Saving goes on connected; "no connection"
 * goes on without one (and without supervision).
 */
@Composable
fun NetworkPage(
    scope: PageScope,
    contentPadding: PaddingValues?,
    onLoadQRCode: (Boolean) -> Unit,
    onShowMediaDetection: (ConnectivityMediaType) -> Unit,
    onScanQRCode: () -> Unit
) = scope.SettingsPage(
    R.string.seschneidercharge_network_title, "network",
    listOf("ssid" to R.string.seschneidercharge_field_ssid, "password" to R.string.seschneidercharge_field_password),
    { onLoadQRCode(false) }
) {
    PageButton(R.string.seschneidercharge_no_connection) { onLoadQRCode(true) }
    // Media detection is always requested for WIFI from this page.
    PageButton(R.string.seschneidercharge_media_detection) { onShowMediaDetection(ConnectivityMediaType.WIFI) }
    PageButton(R.string.seschneidercharge_scan_qr_code, onScanQRCode)
}
