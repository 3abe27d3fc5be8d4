/*
 * Sets inclusive on a popUpTo target, so the target destination is removed along with everything
 * above it.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

internal object FirmwareCheckPopUpInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
