/*
 * Callback that opens CONNECTION and pops back through TUTORIAL_ONE inclusive, so TUTORIAL_ONE is
 * not left on the stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateConnection(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            "CONNECTION",
            TutorialOneConnectionOptions
        )
    }
}
