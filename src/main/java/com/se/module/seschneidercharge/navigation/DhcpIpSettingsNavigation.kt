/*
 * Callback that opens the DHCP IP settings page.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.model.entity.WiredNetworkSettings
import com.se.module.seschneidercharge.ui.PageScope

internal class DhcpIpSettingsNavigation(private val scope: PageScope) : (WiredNetworkSettings) -> Unit {
    override fun invoke(it: WiredNetworkSettings) {
        // The WiredNetworkSettings argument is ignored and the route carries no argument, so every
        // call opens the same page.
        scope.navController.navigate("PRO_DHCP_IP_SETTINGS")
    }
}
