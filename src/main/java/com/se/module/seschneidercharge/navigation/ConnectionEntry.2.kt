/*
 * Builds the connection page's navigation callbacks from the shared page scope and renders the
 * page for a back stack entry. Each callback is a small function object that drives
 * scope.navController, except the brand and home callbacks, which both just call onFinish. The
 * home view model is read from a mutable reference each time this entry composes, so the page gets
 * whatever that reference holds then, possibly null.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.connection.ConnectionPage
import com.se.module.seschneidercharge.view.feature.connection.ConnectionPageNavigation
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import kotlin.jvm.internal.Ref

/**
 * Defines the destination for the Connection Page.
 * Invoked during the creation of the PRO Flow Nav Subgraph.
 */
internal class ConnectionEntry(
        private val scope: PageScope,
        private val homePageViewModel: Ref.ObjectRef<HomePageViewModel?>,
        private val onFinish: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // remember keyed on onFinish keeps the two wrapper instances across recompositions until
        // onFinish changes, while the other callbacks are rebuilt on every composition.
        val navigation = ConnectionPageNavigation(
                onNavigateToPinDefinition = NavigateToPinDefinition(scope = scope),
                onNavigateToLogin = NavigateToLogin(scope = scope),
                onNavigateToChargerSelectionDemo = NavigateToChargerSelectionDemo(scope = scope),
                onNavigateToBrandMyApp = remember(onFinish) { ForwardOnFinishFirst(onFinish = onFinish) },
                onNavigateToHome = remember(onFinish) { ForwardOnFinishSecond(onFinish = onFinish) },
                onNavigateToWifiQrCode = NavigateToWifiScanQrCode(scope = scope)
        )
        // A null arguments bundle gives false, and getBoolean also returns false when the key is
        // absent.
        val isFromFirmwareUpdateScreen =
                it.arguments?.getBoolean("isFromFirmwareUpdateScreen") ?: false
        ConnectionPage(
                scope = scope,
                homePageViewModel = homePageViewModel.element,
                navigation = navigation,
                isFromFirmwareUpdateScreen = isFromFirmwareUpdateScreen
        )
    }
}
