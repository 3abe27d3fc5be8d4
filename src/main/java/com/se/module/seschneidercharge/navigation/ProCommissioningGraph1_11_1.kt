/*
 * Goes back one destination by popping the navigation back stack when invoked.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class ProCommissioningGraph1_11_1(
    private val scope: PageScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.navController.popBackStack()
    }
}
