/*
 * Renders the electrical page for a navigation destination and hands it the step coordinator both
 * directly and inside its navigation callback, so the page and the callback share one coordinator
 * instance.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.electrical.ElectricalPage

internal class CommissioningGraph1_9(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ElectricalPage(
            scope = scope,
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            contentPadding = null,
            onNavigate = CommissioningGraph1_9_1(
                scope = scope,
                stepCoordinatorViewModel = stepCoordinatorViewModel,
            ),
        )
    }
}
