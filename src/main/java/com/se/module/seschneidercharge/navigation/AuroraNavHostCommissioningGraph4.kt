/*
 * Renders the default supervision settings step with two exits. Accepting the defaults goes
 * through AuroraNavHostCommissioningGraph4_1, which records a non-custom choice before asking the
 * coordinator for the next route. Choosing custom supervision goes straight to the SUPERVISION
 * route.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.supervision.SupervisionSettingsDefaultPage

class AuroraNavHostCommissioningGraph4(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {

        scope.SupervisionSettingsDefaultPage(
            navigateToPanelSummary = AuroraNavHostCommissioningGraph4_1(stepCoordinatorViewModel, scope),
            navigateToCustomSupervision = AuroraNavHostCommissioningGraph4_2(scope)
        )
    }
}
