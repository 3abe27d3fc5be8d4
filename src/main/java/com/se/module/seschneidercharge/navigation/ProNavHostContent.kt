/*
 * Declares the whole pro charger navigation graph in one Compose NavHost, mapping each string
 * route to a route composable that shares the same PageScope and controller. The top level holds
 * the commissioning type choice, a nested site management graph, a nested tutorial, connection,
 * PIN and login graph, and the commissioning destinations that proCommissioningGraph adds into the
 * same builder. The constructor takes every dependency up front, so invoke needs no arguments and
 * can be called from composition. Route strings and argument names here must match the ones used
 * by navigate calls elsewhere, or navigation fails to find a destination.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pincode.DefinePinCodePage
import com.se.module.seschneidercharge.view.feature.pro_qr_reset_pin.pro_reset_qr_page.ResetPINQRCodeScanPage
import kotlin.jvm.internal.Ref

/**
 * NavHost content of the pro charger flow. The start destination is the
 * commissioning type choice when [token] is set, the pro flow otherwise.
 */
internal class ProNavHostContent(
    private val navHostController: NavHostController,
    private val token: Boolean,
    private val modifier: Modifier,
    private val scope: PageScope,
    private val coordinatorViewModel: StepCoordinatorViewModel,
    private val errorState: MutableState<ErrorCause>,
    private val onFinish: () -> Unit,
    private val homePageViewModel: Ref.ObjectRef<HomePageViewModel>,
    private val chargerSelectionViewModel: ChargerSelectionViewModel
) {

    /**
     * As an operator, invoke lets the instance be called like a composable function, and the
     * NavHost builder lambda declares every destination listed below.
     */
    @Composable
    operator fun invoke() {
        NavHost(
            navController = navHostController,
            startDestination = if (token) "PRO_CHOOSE_COMMISSIONING_TYPE" else "PRO_FLOW",
            modifier = modifier
        ) {
            composable("PRO_CHOOSE_COMMISSIONING_TYPE") {
                ProChooseCommissioningTypeRoute(
                    scope = scope,
                    homePageViewModel = homePageViewModel,
                    navHostController = navHostController
                )
            }

            // Navigating to "PRO_DP_FLOW" opens "PRO_SITE_MANAGEMENT", and ProSiteManagementGraph
            // supplies the destinations of this nested graph.
            navigation(startDestination = "PRO_SITE_MANAGEMENT", route = "PRO_DP_FLOW") {
                ProSiteManagementGraph(
                    scope = scope,
                    homePageViewModel = homePageViewModel,
                    navHostController = navHostController
                )
            }

            // Navigating to "PRO_FLOW" lands on "TUTORIAL_ONE"; this graph is also the start when
            // token is false.
            navigation(startDestination = "TUTORIAL_ONE", route = "PRO_FLOW") {
                composable("TUTORIAL_ONE") {
                    TutorialOneRoute(scope = scope)
                }

                composable("TUTORIAL_TWO") {
                    TutorialTwoRoute(scope = scope)
                }

                // The argument is an optional query parameter, so plain "CONNECTION" resolves to
                // false and "CONNECTION?isFromFirmwareUpdateScreen=true" resolves to true.
                composable(
                    route = "CONNECTION?isFromFirmwareUpdateScreen={isFromFirmwareUpdateScreen}",
                    arguments = listOf(
                        navArgument("isFromFirmwareUpdateScreen") {
                            type = NavType.BoolType
                            defaultValue = false
                        }
                    )
                ) {
                    ConnectionRoute(
                        scope = scope,
                        homePageViewModel = homePageViewModel,
                        onFinish = onFinish
                    )
                }

                composable("WIFI_SCAN_QR_CODE") {
                    WifiScanQrCodeRoute(scope = scope)
                }

                composable("CHARGER_SELECTION_DEMO") {
                    ChargerSelectionDemoRoute(
                        scope = scope,
                        viewModel = chargerSelectionViewModel
                    )
                }

                composable("PRO_RESET_PIN_BY_QR") {
                    ProResetPinByQrRoute(scope = scope)
                }

                // These two destinations call PageScope extension pages directly instead of going
                // through a route wrapper.
                composable("PIN_DEFINITION") {
                    scope.DefinePinCodePage()
                }

                composable("PRO_RESET_PIN_SCAN_QR_CODE") {
                    scope.ResetPINQRCodeScanPage()
                }

                composable("RESET_PIN") {
                    ResetPinRoute(scope = scope)
                }

                // Navigating to "LOGIN" without a query yields the literal default "not set" for
                // password, not null.
                composable(
                    route = "LOGIN?password={password}",
                    arguments = listOf(
                        navArgument("password") {
                            type = NavType.StringType
                            defaultValue = "not set"
                        }
                    )
                ) {
                    LoginRoute(
                        scope = scope,
                        coordinatorViewModel = coordinatorViewModel
                    )
                }
            }

            // Passing this builder adds the commissioning destinations as top-level siblings of
            // the routes above. The Ref is unwrapped to its current element at that point, and the
            // same token flag that picks the start destination is passed as isProUser.
            proCommissioningGraph(
                scope = scope,
                navGraphBuilder = this,
                coordinatorViewModel = coordinatorViewModel,
                errorState = errorState,
                onFinish = onFinish,
                homePageViewModel = homePageViewModel.element,
                isProUser = token
            )
        }
    }
}
