/*
 * Callback passed as the second tutorial's navigateToTutorialTwo action. It opens CONNECTION and
 * pops back through TUTORIAL_ONE inclusive.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class TutorialTwoRetryConnection(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            "CONNECTION",
            TutorialTwoRetryOptions
        )
    }
}
