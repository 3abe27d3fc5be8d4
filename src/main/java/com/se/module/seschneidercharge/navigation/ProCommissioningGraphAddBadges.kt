/*
 * Renders the add-badges destination in the shared page scope and gives the page a back handler
 * that pops the stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_add_badges.ProAddBadgesPage

class ProCommissioningGraphAddBadges(private val pageScope: PageScope) : @Composable
    (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // A new back handler is built on each recomposition. It holds only the page scope, so it
        // carries no other state.
        pageScope.ProAddBadgesPage(
            back = ProCommissioningGraphAddBadgesBack(pageScope)
        )
    }
}
