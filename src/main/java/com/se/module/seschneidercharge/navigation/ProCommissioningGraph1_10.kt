/*
 * Renders the DHCP settings page for a navigation destination with the shared page scope and null
 * content padding; it passes no route arguments and no navigation callbacks.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.prodhcp.ProDHCPSettingsPage

internal class ProCommissioningGraph1_10(
    private val scope: PageScope,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ProDHCPSettingsPage(
            scope = scope,
            contentPadding = null,
        )
    }
}
