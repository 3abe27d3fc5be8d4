/*
 * Builds the navigation options for entering firmware check: it pops the back stack up to and
 * including the current graph's root id.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder

import com.se.module.seschneidercharge.ui.PageScope

internal class FirmwareCheckOptions(
    private val scope: PageScope
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Using graph.id as the target with inclusive set removes every destination in this graph
        // before the new one is added.
        options.popUpTo(scope.navController.graph.id, FirmwareCheckPopUpInclusive)
    }
}
