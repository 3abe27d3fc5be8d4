/*
 * Nav options that clear the entries above PRO_FLOW and leave PRO_FLOW itself on the stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

object ProFlowPopUpOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("PRO_FLOW")
    }
}
