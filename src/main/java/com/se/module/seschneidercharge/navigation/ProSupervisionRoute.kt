/*
 * Composable route that shows the Pro supervision page with both the home page and step
 * coordinator view models. Auth and badges opens its page directly. Certificates upload and
 * settings are handed to ProSupervisionAction1 and ProSupervisionAction2.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.prosupervision.ProSupervisionPage

internal class ProSupervisionRoute(
    private val scope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The settings action gets both view models and the scope, while the upload action gets
        // only the scope.
        scope.ProSupervisionPage(
            viewModel = homePageViewModel,
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            onCertificatesUpload = ProSupervisionAction1(scope),
            onSettings = ProSupervisionAction2(homePageViewModel, scope, stepCoordinatorViewModel),
            onAuthAndBadges = ProAuthAndBadgesNavigation(scope),
        )
    }
}
