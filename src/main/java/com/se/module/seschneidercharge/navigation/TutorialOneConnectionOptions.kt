/*
 * Options that pop to TUTORIAL_ONE and also remove TUTORIAL_ONE, using PopUpToInclusive for the
 * inclusive flag.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object TutorialOneConnectionOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("TUTORIAL_ONE", PopUpToInclusive)
    }
}
