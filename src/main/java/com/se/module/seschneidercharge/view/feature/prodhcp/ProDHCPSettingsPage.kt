package com.se.module.seschneidercharge.view.feature.prodhcp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** Ethernet addressing: DHCP or a fixed address. */
@Composable
fun ProDHCPSettingsPage(scope: PageScope, contentPadding: PaddingValues?) = scope.SettingsPage(
    R.string.seschneidercharge_dhcp_title, "wiredNetwork",
    listOf("dhcp" to R.string.seschneidercharge_field_dhcp, "ipAddress" to R.string.seschneidercharge_field_ip_address),
    { scope.navController.popBackStack() }
)
