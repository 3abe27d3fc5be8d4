/*
 * Navigates to the Wi-Fi detection page and passes the chosen connectivity media type in the
 * route.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.data.entity.ConnectivityMediaType
import com.se.module.seschneidercharge.data.wifi.moshi.adapter.ConnectivityMediaTypeAdapter
import com.se.module.seschneidercharge.ui.PageScope

internal class ConnectivityMediaTypeNavigation(private val scope: PageScope) : (ConnectivityMediaType) -> Unit {
    override fun invoke(it: ConnectivityMediaType) {
        // The media type is turned into JSON by the Moshi adapter, and that text is appended after
        // the slash as the route's path segment.
        scope.navController.navigate("WIFI_DETECTION/" + ConnectivityMediaTypeAdapter().toJson(it))
    }
}
