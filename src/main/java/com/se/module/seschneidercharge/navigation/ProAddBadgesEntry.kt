/*
 * Renders the add-badges page for a navigation destination. Its only navigation is going back,
 * which pops the top back stack entry.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_add_badges.ProAddBadgesPage

class ProAddBadgesEntry(private val scope: PageScope) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.ProAddBadgesPage(onBack = PopBackFromAddBadges(scope))
    }
}
