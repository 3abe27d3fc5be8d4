/*
 * Options that pop to TUTORIAL_ONE and remove it, with the inclusive flag taken from
 * TutorialTwoRetryPopUpInclusive.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object TutorialTwoRetryOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("TUTORIAL_ONE", TutorialTwoRetryPopUpInclusive)
    }
}
