/*
 * Stateless popUpTo configuration that sets inclusive, so the popUpTo target itself leaves the
 * back stack too.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.PopUpToBuilder

object AuroraNavHostCommissioningGraph2_1_2_1_1 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
