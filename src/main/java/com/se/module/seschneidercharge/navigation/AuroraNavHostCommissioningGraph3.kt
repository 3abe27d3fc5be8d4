/*
 * Renders the energy step. EnergyPage gets a single action, built anew on each composition, that
 * asks the shared step coordinator to validate the ENERGY step and then navigates to whatever
 * validateStep returns.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.energy.EnergyPage

class AuroraNavHostCommissioningGraph3(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {

        scope.EnergyPage(
            navigateToPanelSummary = AuroraNavHostCommissioningGraph3_1(scope, stepCoordinatorViewModel),
        )
    }
}
