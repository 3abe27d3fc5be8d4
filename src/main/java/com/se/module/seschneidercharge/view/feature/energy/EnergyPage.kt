package com.se.module.seschneidercharge.view.feature.energy

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** The subscribed power the charger keeps under (read on the TIC of French meters). */
@Composable
fun PageScope.EnergyPage(navigateToPanelSummary: () -> Unit) = SettingsPage(
    R.string.seschneidercharge_energy_title, "energy",
    listOf("subscribedPower" to R.string.seschneidercharge_field_subscribed_power),
    navigateToPanelSummary
)
