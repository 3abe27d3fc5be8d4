/*
 * Back action for the reset configuration page; pops the current back stack entry.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class PopBackFromResetConfig(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.popBackStack()
    }
}
