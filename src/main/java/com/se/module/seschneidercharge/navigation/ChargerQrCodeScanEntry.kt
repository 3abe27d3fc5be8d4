/*
 * Maps the QR-code scan back-stack entry to its page, drawn as an extension inside the given
 * PageScope.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.connection.chargerqrcode.ChargerQRCodeScanPage

@Composable
fun ChargerQrCodeScanEntry(scope: PageScope, entry: NavBackStackEntry) {
  scope.ChargerQRCodeScanPage()
}
