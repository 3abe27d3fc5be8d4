/*
 * Pop-up rule that also removes the target destination from the stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
