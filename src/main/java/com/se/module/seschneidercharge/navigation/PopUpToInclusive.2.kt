/*
 * Reusable popUpTo option that also pops the named target destination itself.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
