/*
 * Callback that pushes the PRO_ADD_BADGES route; it is the upload page's add-badges action.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class NavigateToProAddBadges(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("PRO_ADD_BADGES")
    }
}
