/*
 * Turns a typed Wi-Fi QR payload into a network name and key, hands them back to the previous page
 * through its saved state, then pops back to that page.
 */
package com.se.module.seschneidercharge.view.feature.connection.chargerqrcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope

/**
 * The charger's Wi-Fi QR code ("WIFI:S:<name>;T:WPA;P:<key>;;") as read: its name and key go back to
 * the connection page.
 */
@Composable
fun PageScope.ChargerQRCodeScanPage() {
    // The payload starts empty; with nothing typed, Next hands back two empty strings.
    var code by remember { mutableStateOf("") }
    Page(R.string.seschneidercharge_scan_qr_code) {
        OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.seschneidercharge_field_qr_code)) })
        PageButton(R.string.seschneidercharge_next) {
            // For example, "WIFI:S:Box;T:WPA;P:ab:c;;" loses its prefix and is split on ';'. Each
            // part is split at its first ':' only, so the key stays "ab:c", and the empty parts
            // are dropped. The map becomes S=Box, T=WPA, P=ab:c.
            val fields = code.removePrefix("WIFI:").split(';').mapNotNull { part ->
                part.split(':', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] }
            }.toMap()
            // A missing S or P is stored as an empty string. If there is no previous entry,
            // nothing is stored, but the page still pops.
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("ssid", fields["S"].orEmpty())
                set("password", fields["P"].orEmpty())
            }
            navController.popBackStack()
        }
    }
}
