/*
 * Sets inclusive on the popUpTo target used by TutorialTwoConnectionOptions, so TUTORIAL_ONE
 * itself is removed.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

internal object TutorialTwoPopUpInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
