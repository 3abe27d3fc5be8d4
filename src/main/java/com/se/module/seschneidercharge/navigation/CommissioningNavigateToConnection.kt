/*
 * Callback that opens the connection screen with the firmware update flag set to true. It also
 * pops the whole graph inclusively, so no earlier screen stays on the back stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class CommissioningNavigateToConnection(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        val nav = scope.navController
        nav.navigate("CONNECTION?isFromFirmwareUpdateScreen=true") {
            popUpTo(nav.graph.id) { inclusive = true }
        }
    }
}
