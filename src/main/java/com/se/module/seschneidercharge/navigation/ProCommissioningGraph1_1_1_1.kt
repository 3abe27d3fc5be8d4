/*
 * Navigation options that pop back to the COMMISSIONING entry, keeping it since inclusive stays at
 * its default false.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object ProCommissioningGraph1_1_1_1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo("COMMISSIONING")
    }
}
