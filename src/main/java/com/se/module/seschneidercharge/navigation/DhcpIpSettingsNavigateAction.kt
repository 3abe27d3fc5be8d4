/*
 * Callback taking wired network settings that always navigates to the fixed PRO_DHCP_IP_SETTINGS
 * route, whatever settings it receives.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.model.entity.WiredNetworkSettings
import com.se.module.seschneidercharge.ui.PageScope

internal class DhcpIpSettingsNavigateAction(private val scope: PageScope) :
    (WiredNetworkSettings) -> Unit {

    override fun invoke(it: WiredNetworkSettings) {
        scope.navController.navigate("PRO_DHCP_IP_SETTINGS")
    }
}
