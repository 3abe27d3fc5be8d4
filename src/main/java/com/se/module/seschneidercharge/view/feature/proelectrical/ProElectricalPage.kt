/*
 * Shows the electrical settings page for the hardware and user maximum currents under the
 * electrical key. The phase wiring setting is added below, and onNext is the page's done action.
 */
package com.se.module.seschneidercharge.view.feature.proelectrical

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage
import com.se.module.seschneidercharge.view.feature.electrical.PhaseWiringSetting
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

/**
 * PhaseWiringSetting receives the settings page's view model, the it of the content lambda.
 */
@Composable
fun PageScope.ProElectricalPage(
    stepCoordinatorViewModel: StepCoordinatorViewModel,
    homePageViewModel: HomePageViewModel,
    onNext: () -> Unit
) = SettingsPage(
    R.string.seschneidercharge_electrical_title, "electrical",
    listOf("iMaxHw" to R.string.seschneidercharge_field_imax_hw, "iMaxUser" to R.string.seschneidercharge_field_imax_user),
    onNext
) { PhaseWiringSetting(it) }
