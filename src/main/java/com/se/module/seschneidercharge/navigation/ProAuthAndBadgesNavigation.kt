/*
 * Callback that opens the PRO_AUTH_AND_BADGES destination through the page scope's nav controller,
 * with no arguments.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class ProAuthAndBadgesNavigation(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("PRO_AUTH_AND_BADGES")
    }
}
