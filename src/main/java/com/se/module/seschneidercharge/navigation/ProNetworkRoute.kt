/*
 * Composable route that shows the Pro network page and wires its callbacks to navigation. A
 * connection change goes through ProNetworkConnectionHandler, which gets both view models. The
 * media type, QR scan and DHCP callbacks each navigate straight through the page scope.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pronetwork.ProNetworkPage

internal class ProNetworkRoute(
    private val scope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The callback objects are built again on each recomposition. They hold only the
        // references passed to them here.
        scope.ProNetworkPage(
            viewModel = homePageViewModel,
            onConnectionChange = ProNetworkConnectionHandler(
                homePageViewModel,
                stepCoordinatorViewModel,
                scope,
            ),
            onConnectivityMediaType = ConnectivityMediaTypeNavigation(scope),
            onScanQrCodeImgClick = ScanQrCodeNavigation(scope),
            onDhcpIpSettings = DhcpIpSettingsNavigation(scope),
        )
    }
}
