/*
 * Shows the first tutorial page and wires its learn-more and skip actions to
 * TutorialPageFirstAction and TutorialPageSecondAction, both built from the same page scope.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageNavigation
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageOne

class TutorialPageRoute(private val scope: PageScope) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // No remember is used, so each recomposition builds a new navigation bundle and action
        // objects.
        val direction = TutorialPageNavigation(
            onTutorialLearnMoreNavigation = TutorialPageFirstAction(scope),
            onTutorialSkipNavigation = TutorialPageSecondAction(scope)
        )

        scope.TutorialPageOne(
            direction
        )
    }
}
