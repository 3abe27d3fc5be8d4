/*
 * Opens the badges list destination on the shared navigation controller when invoked.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class ProCommissioningGraph1_11_2(
    private val scope: PageScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.navController.navigate("PRO_BADGES_LIST")
    }
}
