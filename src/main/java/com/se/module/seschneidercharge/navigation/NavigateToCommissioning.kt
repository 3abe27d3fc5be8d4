/*
 * Function object that, when invoked, navigates the page scope's controller to the COMMISSIONING
 * route.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateToCommissioning(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("COMMISSIONING")
    }
}
