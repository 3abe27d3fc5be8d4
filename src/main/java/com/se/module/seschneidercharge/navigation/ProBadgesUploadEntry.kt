/*
 * Renders the badge upload page and wires its add-badges action to push PRO_ADD_BADGES. That
 * page's back action pops the stack to return here.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.probadgesupload.ProBadgesUploadPage

class ProBadgesUploadEntry(private val scope: PageScope) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.ProBadgesUploadPage(onNavigateToAddBadges = NavigateToProAddBadges(scope))
    }
}
