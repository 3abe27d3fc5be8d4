/*
 * Back action for the add-badges page that pops the top back stack entry.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class PopBackFromAddBadges(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.popBackStack()
    }
}
