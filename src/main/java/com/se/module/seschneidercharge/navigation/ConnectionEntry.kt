/*
 * Turns the connection back-stack entry into the connection page by wiring each page callback to a
 * route or to the host's onFinish. Access-point selection and scan replace the back stack, while
 * charger selection and QR code push on top.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.connection.ConnectionPage
import com.se.module.seschneidercharge.view.feature.connection.ConnectionPageNavigation

@Composable
fun ConnectionEntry(
  scope: PageScope,
  onFinish: () -> Unit,
  entry: NavBackStackEntry
) {
  // Keyed on onFinish, so the wrapper keeps its identity across recompositions until onFinish
  // changes. Home and licence both just finish.
  val onHomeNavigation = remember(onFinish) { { onFinish() } }
  val onLicenceNavigation = remember(onFinish) { { onFinish() } }
  val navigation = ConnectionPageNavigation(
    onAccessPointSelection = {
      scope.navController.navigate("PIN_DEFINITION") {
        // Popping inclusively up to the graph id clears this graph's back stack, so back from the
        // new route never returns here.
        popUpTo(scope.navController.graph.id) { inclusive = true }
      }
    },
    onAccessPointScan = {
      scope.navController.navigate("LOGIN") {
        popUpTo(scope.navController.graph.id) { inclusive = true }
      }
    },
    onChargerSelection = { scope.navController.navigate("CHARGER_SELECTION_DEMO") },
    onHomeNavigation = onHomeNavigation,
    onLicenceNavigation = onLicenceNavigation,
    onQrCode = { scope.navController.navigate("WIFI_SCAN_QR_CODE") },
  )
  // A null arguments bundle gives false, the same as a missing key.
  val isFromFirmwareUpdateScreen = entry.arguments?.getBoolean("isFromFirmwareUpdateScreen") ?: false
  scope.ConnectionPage(
    navigation = navigation,
    isFromFirmwareUpdateScreen = isFromFirmwareUpdateScreen
  )
}
