/*
 * Pop-up-to configuration that also removes the target destination itself from the back stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveOptions : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
