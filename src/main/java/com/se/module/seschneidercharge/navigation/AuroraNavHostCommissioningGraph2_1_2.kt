/*
 * Navigates to the connection route flagged as reached from firmware update, with nav options that
 * pop the current graph inclusively.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class AuroraNavHostCommissioningGraph2_1_2(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke(): Unit {
        scope.navController.navigate(
            "CONNECTION?isFromFirmwareUpdateScreen=true",
            AuroraNavHostCommissioningGraph2_1_2_1(scope)
        )
    }
}
