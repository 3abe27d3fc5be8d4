package com.se.module.seschneidercharge.view.feature.pro_qr_reset_pin.pro_reset_qr_page

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** The reset QR code's content, as read, sent to the charger. */
@Composable
fun PageScope.ResetPINQRCodeScanPage() = SettingsPage(
    R.string.seschneidercharge_scan_qr_code, "pinReset",
    listOf("resetCode" to R.string.seschneidercharge_field_qr_code),
    { navController.popBackStack() }
)
