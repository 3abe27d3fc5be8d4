/*
 * Draws the second tutorial page for one back-stack entry. Both of its callbacks go to CONNECTION
 * after popping through TUTORIAL_ONE inclusive. The navigateToTutorialTwo slot receives
 * TutorialTwoRetryConnection, which goes to CONNECTION and does not push TUTORIAL_TWO again.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageNavigation
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageTwo

class TutorialTwoEntry internal constructor(
    private val scope: PageScope
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.TutorialPageTwo(
            navigation = TutorialPageNavigation(
                navigateToConnection = TutorialTwoConnection(scope),
                navigateToTutorialTwo = TutorialTwoRetryConnection(scope)
            )
        )
    }
}
