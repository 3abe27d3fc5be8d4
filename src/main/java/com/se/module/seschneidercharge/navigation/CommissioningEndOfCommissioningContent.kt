/*
 * Shows the final commissioning page as a navigation destination. It receives no coordinator and
 * wires no navigation, so no onward route starts from here.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.endcommissioning.EndOfCommissioningPage

/**
 * Only the page scope is needed, because this page validates no step.
 */
internal class CommissioningEndOfCommissioningContent(
    private val scope: PageScope,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        scope.EndOfCommissioningPage(
            // Closing this page does nothing
            onClose = { },
        )
    }
}
