/*
 * Navigation options that clear the back stack up to and including the HOMEPAGE entry.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateToHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("HOMEPAGE", popUpToBuilder = PopUpToInclusive)
    }
}
