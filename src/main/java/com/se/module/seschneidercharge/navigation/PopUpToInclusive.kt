/*
 * Marks a popUpTo target as inclusive, so that destination is popped as well.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
