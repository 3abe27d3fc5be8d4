/*
 * Navigates to PIN_DEFINITION, first popping every entry above PRO_FLOW, which itself stays on the
 * stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateToPinDefinition(
    private val scope: PageScope,
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("PIN_DEFINITION", PopUpToProFlow)
    }
}
