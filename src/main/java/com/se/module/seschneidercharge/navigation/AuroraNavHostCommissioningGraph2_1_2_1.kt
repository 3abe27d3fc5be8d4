package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder
import com.se.module.seschneidercharge.ui.PageScope

class AuroraNavHostCommissioningGraph2_1_2_1(
    private val scope: PageScope
) : (NavOptionsBuilder) -> Unit {
    /**
     * The graph id is read when navigation happens, not when this object is built.
     */
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Clear the whole graph, including its root, from the back stack
        navOptionsBuilder.popUpTo(scope.navController.graph.id, AuroraNavHostCommissioningGraph2_1_2_1_1)
    }
}
