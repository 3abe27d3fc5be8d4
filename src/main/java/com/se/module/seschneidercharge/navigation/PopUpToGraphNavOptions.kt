/*
 * Nav options that pop back to the navigation graph. The graph id is read from scope.navController
 * on each invoke, and PopUpToGraphConfig sets the pop-up details.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder
import com.se.module.seschneidercharge.ui.PageScope

internal class PopUpToGraphNavOptions(
    private val scope: PageScope,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(id = scope.navController.graph.id, popUpToBuilder = PopUpToGraphConfig)
    }
}
