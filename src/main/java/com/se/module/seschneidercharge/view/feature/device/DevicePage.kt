package com.se.module.seschneidercharge.view.feature.device

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** The charger's name among the installation's devices. */
@Composable
fun DevicePage(scope: PageScope, navigateDeviceStepAction: () -> Unit) = scope.SettingsPage(
    R.string.seschneidercharge_device_title, "chargeName",
    listOf("chargerName" to R.string.seschneidercharge_field_charger_name),
    navigateDeviceStepAction
)
