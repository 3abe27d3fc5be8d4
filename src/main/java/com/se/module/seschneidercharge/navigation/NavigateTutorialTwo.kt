/*
 * Callback that pushes TUTORIAL_TWO with default options, so the page below stays on the back
 * stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateTutorialTwo(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("TUTORIAL_TWO")
    }
}
