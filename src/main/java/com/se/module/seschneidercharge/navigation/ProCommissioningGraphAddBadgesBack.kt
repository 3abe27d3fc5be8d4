/*
 * Back action for the add-badges page that pops the top entry off the shared navigation back
 * stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class ProCommissioningGraphAddBadgesBack(private val pageScope: PageScope) :
    () -> Unit {
    override fun invoke() {
        pageScope.navController.popBackStack()
    }
}
