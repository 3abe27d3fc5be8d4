/*
 * Shows the site management page as a NavHost destination. A picked site's id and name become path
 * segments of PRO_DEVICE_LIST, so id 7 with name Home gives PRO_DEVICE_LIST/7/Home.
 */
package com.se.module.seschneidercharge.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_manage_site.ProManageSitePage

internal class ProManageSiteEntry(
    private val scope: PageScope,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.ProManageSitePage { site ->
            scope.navController.navigate(route = "PRO_DEVICE_LIST/${site.siteId}/${Uri.encode(site.siteName)}")
        }
    }
}
