/*
 * Renders the firmware update page for the FIRMWARE route, using a filepath argument read from the
 * back stack entry. The page's next action hands control back to the caller through onFinish.
 * Retry restarts the connection flow from an emptied back stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareUpdatePage

internal class FirmwareUpdateDestination(
    private val errorState:  MutableState<ErrorCause?>,
    val scope: PageScope,
    private val onFinish: () -> Unit
): Destination {

    @Composable
    override fun Content(navBackStackEntry: NavBackStackEntry) {
        // When this lookup gives null, the let block is skipped and the screen composes nothing.
        navBackStackEntry.getArgumentString(key = "filepath", errorState)
            ?.let { returnedValue ->
                scope.FirmwareUpdatePage(
                    returnedValue,
                    onFirmwareNextCall = {
                        onFinish()
                    },
                    onFirmwareRetryCall = {
                        // Reconnect and clear the whole back stack
                        scope.navController.navigate(
                            route = "CONNECTION?isFromFirmwareUpdateScreen=true",
                            builder = {
                                popUpTo(scope.navController.graph.id) {
                                    // Popping up to the graph id inclusively removes every entry,
                                    // so CONNECTION, flagged as coming from the firmware update
                                    // screen, becomes the only page and Back cannot reach the
                                    // failed update.
                                    inclusive = true
                                }
                            })
                    }
                )
            }
    }

    override val route = NavRoutePage.FIRMWARE

}
