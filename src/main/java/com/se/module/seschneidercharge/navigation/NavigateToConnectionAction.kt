/*
 * Opens the connection screen flagged as coming from the firmware update screen, after popping
 * back to the navigation graph via PopUpToGraphNavOptions.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateToConnectionAction(
    private val scope: PageScope,
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            "CONNECTION?isFromFirmwareUpdateScreen=true",
            PopUpToGraphNavOptions(scope = scope),
        )
    }
}
