/*
 * Back action for the reset-config page that pops one entry off the shared back stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class ProCommissioningGraphResetConfigBack(private val pageScope: PageScope) :
    () -> Unit {
    override fun invoke() {
        pageScope.navController.popBackStack()
    }

}
