/*
 * Back action given to the home page; pops the current destination.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class PopBackFromHome(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.popBackStack()
    }
}
