/*
 * Navigation options that pop the back stack down to PRO_FLOW and keep that entry, because
 * inclusive is left at its default of false.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

internal object ProFlowPopUpTo : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(optionsBuilder: NavOptionsBuilder) {
        optionsBuilder.popUpTo("PRO_FLOW")
    }
}
