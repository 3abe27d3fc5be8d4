package com.se.module.seschneidercharge.view.feature.pro_energy

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

/** Power management: the installation's power limit and the peak controller. */
@Composable
fun PageScope.PowerManagementPage(homePageViewModel: HomePageViewModel, onNext: () -> Unit) = SettingsPage(
    R.string.seschneidercharge_power_management_title, "powerManagement",
    listOf("maxPower" to R.string.seschneidercharge_field_subscribed_power, "peakController" to R.string.seschneidercharge_field_peak_controller),
    onNext
)
