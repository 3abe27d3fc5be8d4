/*
 * PopUpTo option that sets inclusive, so the target destination itself is popped too.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

object ProCommissioningGraphProElectricalPopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
