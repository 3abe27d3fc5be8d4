/*
 * Nav options that pop every entry above the PRO_FLOW route while keeping PRO_FLOW itself.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object PopUpToProFlow : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("PRO_FLOW")
    }

}
