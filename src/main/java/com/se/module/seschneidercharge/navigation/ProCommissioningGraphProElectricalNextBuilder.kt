/*
 * Navigation options that pop everything up to and including the home page entry before pushing
 * the new destination.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

object ProCommissioningGraphProElectricalNextBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            NavRoutePage.HOMEPAGE.name,
            ProCommissioningGraphProElectricalPopUpToInclusive
        )
    }
}
