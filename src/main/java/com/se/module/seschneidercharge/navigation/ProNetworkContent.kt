/*
 * Renders the pro network page for a navigation destination and binds each page event to a
 * navigation callback. No-connection events go through the coordinator-aware handler, while Wi-Fi
 * detection, QR scanning and DHCP settings each open their own route.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pronetwork.ProNetworkPage

internal class ProNetworkContent(
    private val scope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        // A new callback instance is built on every recomposition. Each one holds only the scope
        // and view models, so none of them carries state between calls.
        scope.ProNetworkPage(
            homePageViewModel = homePageViewModel,
            onNoConnectionState = ProNetworkNoConnectionAction(
                homePageViewModel = homePageViewModel,
                stepCoordinatorViewModel = stepCoordinatorViewModel,
                scope = scope
            ),
            wifiDetection = WifiDetectionNavigateAction(scope),
            scanQr = ScanQrCodeNavigateAction(scope),
            dhcpIpSettings = DhcpIpSettingsNavigateAction(scope),
        )
    }
}
