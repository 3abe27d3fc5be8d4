/*
 * Options that pop to TUTORIAL_ONE, removing it too, with the inclusive flag from
 * TutorialTwoPopUpInclusive.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object TutorialTwoConnectionOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("TUTORIAL_ONE", TutorialTwoPopUpInclusive)
    }
}
