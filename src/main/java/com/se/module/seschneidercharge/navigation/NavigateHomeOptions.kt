/*
 * Navigation options that clear the back stack through HOMEPAGE, inclusive.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

val NavigateHomeOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo("HOMEPAGE", PopUpToInclusive)
}
