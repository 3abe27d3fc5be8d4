/*
 * Renders the end-of-commissioning screen with only the page scope. Its navigate action is
 * NoOpAction, so anything the page does to trigger navigation leaves the back stack unchanged.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.endcommissioning.EndOfCommissioningPage

internal class EndOfCommissioningRouteContent(
    private val scope: PageScope,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EndOfCommissioningPage(
            scope = scope,
            endOfCommissioningNavigateAction = NoOpAction,
        )
    }
}
