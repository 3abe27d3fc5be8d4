/*
 * Opens CONNECTION as a callable action.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class TutorialToConnectionOne(private val scope: PageScope) :
    () -> Unit {
    override fun invoke() {
        scope.navController.navigate("CONNECTION") {
            // Inclusive also pops TUTORIAL_ONE itself, so back from CONNECTION skips the tutorial.
            popUpTo("TUTORIAL_ONE") {
                inclusive = true
            }
        }
    }
}
