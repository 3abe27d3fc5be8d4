/*
 * Reusable callback that sends the page scope's navigation controller to the "COMMISSIONING" route
 * each time it runs.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class CommissioningNavigateToCommissioning(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        val nav = scope.navController
        nav.navigate("COMMISSIONING")
    }
}
