package com.se.module.seschneidercharge.view.feature.network.qrcode

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** The network's QR code content, as read, written to the charger's network settings. */
@Composable
fun QRCodeScanPage(scope: PageScope, contentPadding: PaddingValues?) = scope.SettingsPage(
    R.string.seschneidercharge_scan_qr_code, "network",
    listOf("qrCode" to R.string.seschneidercharge_field_qr_code),
    { scope.navController.popBackStack() }
)
