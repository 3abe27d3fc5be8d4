/*
 * Shows the second tutorial page and sends both of its exits, continuing and skipping, to the
 * CONNECTION route.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageNavigation
import com.se.module.seschneidercharge.view.feature.tutorial.TutorialPageTwo

class TutorialPageTwoRoute(private val scope: PageScope) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        TutorialPageTwo(
            scope = scope,
            navigation = TutorialPageNavigation(
                navigateToConnection = {
                    scope.navController.navigate("CONNECTION") {
                        // The inclusive pop removes TUTORIAL_ONE and every entry above it, so
                        // pressing back from CONNECTION cannot reach either tutorial page.
                        popUpTo("TUTORIAL_ONE") { inclusive = true }
                    }
                },
                skipTutorialPages = {
                    scope.navController.navigate("CONNECTION") {
                        // Skipping leaves exactly the same back stack as continuing.
                        popUpTo("TUTORIAL_ONE") { inclusive = true }
                    }
                }
            )
        )
    }
}
