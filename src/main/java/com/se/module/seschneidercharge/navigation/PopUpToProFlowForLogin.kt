/*
 * Same non-inclusive popUpTo PRO_FLOW options as PopUpToProFlow, applied when NavigateToLogin
 * navigates.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object PopUpToProFlowForLogin : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("PRO_FLOW")
    }

}
