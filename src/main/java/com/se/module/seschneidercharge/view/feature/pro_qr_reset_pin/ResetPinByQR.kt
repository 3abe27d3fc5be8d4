/*
 * Shows the PIN reset instructions with one button that opens the QR code scan page and another
 * that finishes the reset flow, both handled by the caller.
 */
package com.se.module.seschneidercharge.view.feature.pro_qr_reset_pin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope

/** Resets the PIN with the charger's reset QR code. */
@Composable
fun PageScope.ResetPinByQR(onFinishResetPINByQRPage: () -> Unit, goToProScannedQRPage: () -> Unit) =
    Page(R.string.seschneidercharge_reset_pin_title) {
        Text(stringResource(R.string.seschneidercharge_reset_pin_text))
        // Scanning happens on a separate page; this page only forwards the two navigation
        // callbacks.
        PageButton(R.string.seschneidercharge_scan_qr_code, goToProScannedQRPage)
        PageButton(R.string.seschneidercharge_next, onFinishResetPINByQRPage)
    }
