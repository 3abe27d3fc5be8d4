/*
 * Navigates to the connection route with isFromFirmwareUpdateScreen set to true as a query
 * argument, popping back to COMMISSIONING first.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class ProCommissioningGraph1_1_3(
    private val scope: PageScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.navController.navigate(
            route = "CONNECTION?isFromFirmwareUpdateScreen=true",
            builder = ProCommissioningGraph1_1_3_1,
        )
    }
}
