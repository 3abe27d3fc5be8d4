/*
 * Navigates to the COMMISSIONING route, using ProCommissioningGraph1_1_1_1 to pop back to an
 * existing COMMISSIONING entry first.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class ProCommissioningGraph1_1_1(
    private val scope: PageScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.navController.navigate(
            route = "COMMISSIONING",
            builder = ProCommissioningGraph1_1_1_1,
        )
    }
}
