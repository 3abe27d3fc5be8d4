/*
 * Callback that pushes the CHARGER_SELECTION_DEMO route onto the scope's nav controller, with no
 * nav options.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateToChargerSelectionDemo(
    private val scope: PageScope,
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("CHARGER_SELECTION_DEMO")

    }
}
