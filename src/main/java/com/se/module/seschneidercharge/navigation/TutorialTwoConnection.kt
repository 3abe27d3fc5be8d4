/*
 * Callback from the second tutorial to CONNECTION. When TUTORIAL_TWO was pushed over TUTORIAL_ONE,
 * both tutorial pages are popped.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class TutorialTwoConnection(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            "CONNECTION",
            TutorialTwoConnectionOptions
        )
    }
}
