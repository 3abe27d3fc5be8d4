/*
 * Sets inclusive on the popUpTo target used by TutorialTwoRetryOptions, so TUTORIAL_ONE is popped
 * too.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

internal object TutorialTwoRetryPopUpInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
