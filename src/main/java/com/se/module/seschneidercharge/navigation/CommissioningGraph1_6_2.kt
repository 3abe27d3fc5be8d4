/*
 * Navigates to Wi-Fi detection for a chosen connectivity media type, carrying the type in the
 * route path.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.data.entity.ConnectivityMediaType
import com.se.module.seschneidercharge.data.wifi.moshi.adapter.ConnectivityMediaTypeAdapter
import com.se.module.seschneidercharge.ui.PageScope

internal class CommissioningGraph1_6_2(
    private val scope: PageScope,
) : Function1<ConnectivityMediaType, Unit> {
    override fun invoke(mediaType: ConnectivityMediaType) {
        val json =
            ConnectivityMediaTypeAdapter().toJson(mediaType)
        // The adapter's JSON becomes the last route segment; CommissioningGraph1_8 parses its
        // argument with toInt, so both sides must agree on an integer form.
        scope.navController.navigate("WIFI_DETECTION/" + json)
    }
}
