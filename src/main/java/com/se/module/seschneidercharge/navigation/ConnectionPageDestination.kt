/*
 * Renders the connection page for a back-stack entry and maps each of its callbacks to a route on
 * the scope's navController. The PIN and login routes first pop back to PRO_FLOW, and pop and
 * finish both run the given onFinish.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.connection.ConnectionPage
import com.se.module.seschneidercharge.view.feature.connection.ConnectionPageNavigation
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import kotlin.jvm.internal.Ref

/**
 * homePageViewModel is a Ref.ObjectRef, so its current element is read on each composition instead
 * of being fixed at construction.
 */
class ConnectionPageDestination(
    private val scope: PageScope,
    private val homePageViewModel: Ref.ObjectRef<HomePageViewModel>,
    private val onFinish: () -> Unit
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // isFromFirmwareUpdateScreen is false when the entry has no arguments.
        scope.ConnectionPage(
            homePageViewModel.element,
            ConnectionPageNavigation(
                onNavigatePinDefinition = {
                    scope.navController.navigate("PIN_DEFINITION") {
                        // Without inclusive, PRO_FLOW itself stays on the stack and only the
                        // entries above it are removed.
                        popUpTo("PRO_FLOW")
                    }
                },
                onNavigateToLogin = {
                    scope.navController.navigate("LOGIN") {
                        popUpTo("PRO_FLOW")
                    }
                },
                onNavigateToChargerSelection = {
                    scope.navController.navigate("CHARGER_SELECTION_DEMO")
                },
                pop = { onFinish() },
                onFinish = { onFinish() },
                onSuccessfulConnection = {
                    scope.navController.navigate("WIFI_SCAN_QR_CODE")
                }
            ),
            isFromFirmwareUpdateScreen = it.arguments?.getBoolean("isFromFirmwareUpdateScreen") ?: false
        )
    }
}
