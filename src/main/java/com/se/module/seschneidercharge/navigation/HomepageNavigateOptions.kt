/*
 * Navigation options that clear the back stack up to and including the HOMEPAGE destination before
 * the new one opens.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object HomepageNavigateOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(route = "HOMEPAGE", popUpToBuilder = PopUpToInclusiveOptions)
    }
}
