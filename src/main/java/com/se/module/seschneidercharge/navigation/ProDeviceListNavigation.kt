/*
 * Works as a (SiteViewData) -> Unit callback that opens the device list for the chosen site.
 */
package com.se.module.seschneidercharge.navigation

import android.net.Uri
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_manage_site.SiteViewData

internal class ProDeviceListNavigation(private val scope: PageScope) : (SiteViewData) -> Unit {
    override fun invoke(site: SiteViewData) {
        // Only the name is URI-encoded, so a slash or space in it cannot split the route; "A/B"
        // becomes "A%2FB".
        val deviceListRoute =
            "PRO_DEVICE_LIST/${site.siteId}/${Uri.encode(site.siteName)}"
        scope.navController.navigate(deviceListRoute)
    }
}
