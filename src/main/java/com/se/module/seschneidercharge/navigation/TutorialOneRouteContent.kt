/*
 * Renders the first tutorial page with two navigation actions. One jumps to the connection screen
 * and clears the tutorial from the history. The other advances to the second tutorial page and
 * leaves the first one reachable with back.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageNavigation
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageOne

internal class TutorialOneRouteContent(
    private val pageScope: PageScope,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        TutorialPageOne(
            pageScope,
            TutorialPageNavigation(
                ConnectionNavigate(pageScope),
                TutorialTwoNavigate(pageScope)
            )
        )
    }
}
