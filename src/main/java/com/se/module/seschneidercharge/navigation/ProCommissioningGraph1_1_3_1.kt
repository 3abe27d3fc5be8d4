/*
 * Pops the back stack to COMMISSIONING, which stays, before the connection route is pushed.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

internal object ProCommissioningGraph1_1_3_1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo("COMMISSIONING")
    }
}
