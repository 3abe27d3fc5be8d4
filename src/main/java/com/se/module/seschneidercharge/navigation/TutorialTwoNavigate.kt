/*
 * Moves from the first tutorial page to the second, keeping the first on the back stack for back
 * navigation.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope
import kotlin.jvm.internal.Lambda

internal class TutorialTwoNavigate(private val pageScope: PageScope) : Function0<Unit> {
    override fun invoke() {
        pageScope.navController.navigate("TUTORIAL_TWO")
    }
}
