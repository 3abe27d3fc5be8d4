/*
 * Nav options popping back to the PRO_FLOW route, leaving PRO_FLOW on the stack beneath the new
 * destination.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object PopUpToProFlowThird : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("PRO_FLOW")
    }
}
