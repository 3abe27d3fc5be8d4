/*
 * Pushes PIN_DEFINITION on the scope's nav controller with default options, so earlier entries
 * remain stacked.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateToPinDefinitionWithDefaults(
        private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("PIN_DEFINITION")
    }
}
