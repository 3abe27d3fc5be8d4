/*
 * Navigates to Wi-Fi detection, with the chosen connectivity media type encoded in the route.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.data.entity.ConnectivityMediaType
import com.se.module.seschneidercharge.data.wifi.moshi.adapter.ConnectivityMediaTypeAdapter
import com.se.module.seschneidercharge.ui.PageScope

internal class WifiDetectionNavigateAction(private val scope: PageScope) :
    (ConnectivityMediaType) -> Unit {

    override fun invoke(it: ConnectivityMediaType) {
        // The adapter's toJson output becomes the path segment after the slash, and
        // WifiDetectionContent reads it back with toInt, so it must be numeric.
        scope.navController.navigate(
            "WIFI_DETECTION/" + ConnectivityMediaTypeAdapter().toJson(it)
        )
    }
}
