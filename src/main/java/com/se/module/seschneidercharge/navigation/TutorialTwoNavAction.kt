/*
 * Pushes the second tutorial screen onto the back stack and keeps the earlier entries.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class TutorialTwoNavAction(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("TUTORIAL_TWO")
    }
}
