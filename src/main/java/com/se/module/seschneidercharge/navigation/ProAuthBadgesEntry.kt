/*
 * Renders the Pro auth and badges page and supplies its two navigation actions: forward to the
 * PRO_BADGES_LIST route, and back by popping the stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_auth_badges.ProAuthAndBadgesPage

class ProAuthBadgesEntry(private val scope: PageScope) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.ProAuthAndBadgesPage(
            onNext = NavigateToProAuthBadgesNext(scope),
            onBack = PopBackFromProAuthBadges(scope)
        )
    }
}

/**
 * Next action that pushes PRO_BADGES_LIST on top of the current page, so back returns to it.
 */
class NavigateToProAuthBadgesNext(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("PRO_BADGES_LIST")
    }
}

class PopBackFromProAuthBadges(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.popBackStack()
    }
}
