/*
 * Pop-up config that keeps the target destination itself on the back stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
