package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageNavigation
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageTwo

/**
 * Defines the destination for the Tutorial Screen.
 * Invoked during the creation of the PRO Flow Nav Subgraph.
 */
internal class TutorialPageEntry(
    private val scope: PageScope,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Both callbacks are rebuilt on every recomposition and share the one scope that is also
        // handed to the page below.
        val tutorialPageNavigation = TutorialPageNavigation(
            onNextOne = TutorialPageNavigateOne(scope = scope),
            onNextTwo = TutorialPageNavigateTwo(scope = scope),
        )
        TutorialPageTwo(scope, tutorialPageNavigation)
    }
}
