/*
 * Builds the Pro navigation host, whose start screen is the commissioning-type chooser, and
 * registers its routes in one NavHost builder. Two nested graphs group the flows. PRO_DP_FLOW
 * starts at site management. PRO_FLOW starts at the first tutorial and holds the connection, Wi-Fi
 * QR scan, PIN reset and login screens. The page scope appends more commissioning destinations to
 * the same builder after these graphs. Each screen receives the shared page scope and, where it
 * needs them, the view models, error state and finish callback passed to the constructor.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument

import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pincode.DefinePinCodePage
import com.se.module.seschneidercharge.view.feature.pro_qr_reset_pin.ResetPinByQR
import com.se.module.seschneidercharge.view.feature.pro_qr_reset_pin.pro_reset_qr_page.ResetPINQRCodeScanPage


/**
 * Supplies the Pro navigation graph; invoked as a composable.
 */
internal class SchneiderChargeProNavHostContent(
    private val navHostController: NavHostController,
    private val modifier: Modifier,
    private val scope: PageScope,
    private val coordinatorViewModel: StepCoordinatorViewModel,
    private val errorState: MutableState<ErrorCause>,
    private val onFinish: () -> Unit,
    private val homePageViewModel: HomePageViewModel,
    private val chargerSelectionViewModel: ChargerSelectionViewModel
) {
    @Composable
    operator fun invoke() {
        // Routes are matched as literal strings, so renaming one here means renaming every
        // navigate call that targets it.
        NavHost(navHostController, "PRO_CHOOSE_COMMISSIONING_TYPE", modifier) {
            composable("PRO_CHOOSE_COMMISSIONING_TYPE") {
                ProChooseCommissioningTypeContent(scope, homePageViewModel, navHostController)
            }
            // Navigating to PRO_DP_FLOW lands on PRO_SITE_MANAGEMENT, whose destinations are added
            // by proSiteManagementGraph.
            navigation(startDestination = "PRO_SITE_MANAGEMENT", route = "PRO_DP_FLOW") {
                proSiteManagementGraph(scope, homePageViewModel, navHostController)
            }
            navigation(startDestination = "TUTORIAL_ONE", route = "PRO_FLOW") {
                composable("TUTORIAL_ONE") {
                    TutorialOneContent(scope)
                }
                composable("TUTORIAL_TWO") {
                    TutorialTwoContent(scope)
                }
                // The firmware flag is an optional query argument. Plain CONNECTION gives false
                // through the default, while CONNECTION?isFromFirmwareUpdateScreen=true sets it to
                // true.
                composable(
                    "CONNECTION?isFromFirmwareUpdateScreen={isFromFirmwareUpdateScreen}",
                    listOf(navArgument("isFromFirmwareUpdateScreen") {
                        type = NavType.BoolType
                        defaultValue = false
                    })
                ) {
                    ConnectionContent(scope, homePageViewModel, onFinish)
                }
                composable("WIFI_SCAN_QR_CODE") {
                    WifiScanQrCodeContent(scope)
                }
                composable("CHARGER_SELECTION_DEMO") {
                    ChargerSelectionDemoContent(scope, chargerSelectionViewModel)
                }
                composable("PRO_RESET_PIN_BY_QR") {
                    scope.ResetPinByQR(
                        onFinishResetPINByQRPage = {
                            scope.navController.navigate("PIN_DEFINITION") {
                                // Removes the reset-by-QR screen from the back stack, so going
                                // back from PIN definition skips over it.
                                popUpTo("PRO_RESET_PIN_BY_QR") { inclusive = true }
                            }
                        },
                        goToProScannedQRPage = {
                            scope.navController.navigate("PRO_RESET_PIN_SCAN_QR_CODE")
                        }
                    )
                }
                composable("PIN_DEFINITION") {
                    scope.DefinePinCodePage()
                }
                composable("PRO_RESET_PIN_SCAN_QR_CODE") {
                    scope.ResetPINQRCodeScanPage()
                }
                composable("RESET_PIN") {
                    ResetPinContent(scope)
                }
                // The password is a nullable string passed as a query argument, as in
                // LOGIN?password=value.
                composable(
                    "LOGIN?password={password}",
                    listOf(navArgument("password") {
                        type = NavType.StringType
                        nullable = true
                    })
                ) {
                    // LoginRoute is built from the scope and coordinator, then applied to the
                    // current back stack entry so it can read the password argument.
                    LoginRoute(scope, coordinatorViewModel)(it)
                }
            }
            // Adds more destinations to this same builder.
            scope.proCommissioningGraph(
                navGraphBuilder = this,
                stepCoordinatorViewModel = coordinatorViewModel,
                errorState = errorState,
                onFinish = onFinish,
                homePageViewModel = homePageViewModel
            )
        }
    }
}
