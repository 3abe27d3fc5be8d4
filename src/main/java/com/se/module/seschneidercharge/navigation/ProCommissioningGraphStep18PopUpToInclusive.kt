/*
 * PopUpTo option that sets inclusive, so the named target destination is popped along with the
 * entries above it.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

object ProCommissioningGraphStep18PopUpToInclusive :
    (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
