/*
 * Renders the supervision step with the shared step coordinator. The certificate link is switched
 * off by passing null. The custom supervision action records a custom choice and then follows the
 * route the coordinator returns for SUPERVISION_DEFAULT, the same step the default confirmation
 * validates.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.supervision.SupervisionPage

class AuroraNavHostCommissioningGraph5(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {

        scope.SupervisionPage(
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            // The standard graph has no CERTIFICATES_UPLOAD route: the page offers no certificate link here.
            navigateToInstallerCertificate = null,
            navigateToCustomSupervision = AuroraNavHostCommissioningGraph5_2(stepCoordinatorViewModel, scope),
        )
    }
}
