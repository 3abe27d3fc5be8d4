/*
 * Draws the first tutorial page for one back-stack entry and gives it two callbacks. One opens
 * CONNECTION and clears TUTORIAL_ONE from the stack. The other pushes TUTORIAL_TWO above the
 * current page, so the user can return to it later.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageNavigation
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageOne

class TutorialOneEntry internal constructor(
    private val scope: PageScope
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Each call builds new callback objects, and all of them hold this same scope and its
        // navController.
        scope.TutorialPageOne(
            navigation = TutorialPageNavigation(
                navigateToConnection = NavigateConnection(scope),
                navigateToTutorialTwo = NavigateTutorialTwo(scope)
            )
        )
    }
}
