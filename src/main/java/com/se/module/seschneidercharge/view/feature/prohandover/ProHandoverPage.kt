/*
 * Shows the shared handover page in the Pro flow by passing this scope, the step coordinator and
 * the skip action to HandoverPage.
 */
package com.se.module.seschneidercharge.view.feature.prohandover

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.handover.HandoverPage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

@Composable
fun PageScope.ProHandoverPage(homePageViewModel: HomePageViewModel, stepCoordinatorViewModel: StepCoordinatorViewModel, onSkip: () -> Unit) =
    HandoverPage(this, stepCoordinatorViewModel, onSkip)
