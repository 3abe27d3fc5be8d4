/*
 * Nav options that pop every destination above HANDOVER while leaving the HANDOVER entry on the
 * back stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object PopUpHandoverOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("HANDOVER", PopUpToNotInclusive)
    }
}
