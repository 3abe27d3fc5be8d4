/*
 * Builds the module's navigation graph on the passed controller, starting at the first tutorial.
 * It declares routes for the tutorials, connection, Wi-Fi QR scan, demo charger selection, PIN
 * definition and reset, and login, then appends the commissioning routes through the page scope.
 * Destination lambdas navigate through scope.navController. The coordinator, error state, onFinish
 * and charger view model are passed through to the destinations that use them.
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

import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel
import com.se.module.seschneidercharge.view.feature.pincode.reset.ResetPage
import com.se.module.seschneidercharge.view.feature.pincode.reset.ResetPageNavigation

@Composable
internal fun SchneiderChargeNavHostContent(
    navHostController: NavHostController,
    modifier: Modifier,
    scope: PageScope,
    coordinatorViewModel: StepCoordinatorViewModel,
    errorState: MutableState<ErrorCause>,
    onFinish: () -> Unit,
    chargerSelectionViewModel: ChargerSelectionViewModel,
) {
    // TUTORIAL_ONE is the start destination, so it is the first screen shown when the host
    // composes.
    NavHost(navHostController, startDestination = "TUTORIAL_ONE", modifier = modifier) {
        composable("TUTORIAL_ONE") { TutorialOneContent(scope) }
        composable("TUTORIAL_TWO") { TutorialTwoContent(scope) }
        // The flag is a query-style argument whose settings come from
        // isFromFirmwareUpdateScreenArgument, and ConnectionContent receives only scope and
        // onFinish here.
        composable(
            route = "CONNECTION?isFromFirmwareUpdateScreen={isFromFirmwareUpdateScreen}",
            arguments = listOf(
                navArgument(
                    name = "isFromFirmwareUpdateScreen",
                    builder = isFromFirmwareUpdateScreenArgument,
                ),
            )
        ) { ConnectionContent(scope, onFinish) }
        composable("WIFI_SCAN_QR_CODE") { WifiScanQrCodeContent(scope) }
        composable("CHARGER_SELECTION_DEMO") {
            ChargerSelectionDemoContent(scope, chargerSelectionViewModel)
        }

        composable("PIN_DEFINITION") { PinDefinitionContent(scope) }
        composable("RESET_PIN") {
            // The first lambda resets navigation to PIN definition, and the trailing lambda only
            // steps back.
            ResetPage(
                scope,
                ResetPageNavigation(
                    {
                        // Clears the whole back stack before showing the PIN definition
                        scope.navController.navigate("PIN_DEFINITION") {
                            // Popping up to the graph's own id with inclusive set leaves nothing
                            // beneath PIN_DEFINITION, so going back cannot return to the reset
                            // screen.
                            popUpTo(scope.navController.graph.id) {
                                inclusive = true
                            }
                        }
                    }
                ) {
                    // This removes only the top entry and returns to whichever screen opened the
                    // reset page.
                    scope.navController.popBackStack()
                }
            )
        }

        // Password is an optional query argument, so "LOGIN" matches with a null password and
        // "LOGIN?password=x" supplies "x".
        composable(
            route = "LOGIN?password={password}",
            arguments = listOf(
                navArgument(
                    "password",
                ) {
                    type = NavType.StringType
                    defaultValue = null
                    // A null default is only accepted for a String argument that is declared
                    // nullable.
                    nullable = true
                },
            ),
        ) { LoginContent(scope, coordinatorViewModel) }

        // The commissioning destinations are added into this same builder, so they share this host
        // and its back stack.
        scope.commissioningGraph(
            this,
            coordinatorViewModel,
            errorState,
            onFinish,
        )
    }
}
