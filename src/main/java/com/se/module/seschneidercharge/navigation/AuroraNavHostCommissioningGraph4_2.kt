/*
 * Goes directly to the SUPERVISION route without consulting the step coordinator.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class AuroraNavHostCommissioningGraph4_2(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke(): Unit = scope.navController.navigate("SUPERVISION")
}
