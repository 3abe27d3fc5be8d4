/*
 * Renders the Wi-Fi detection page for the media type carried in the route argument, turning the
 * string back into a type with the same adapter used when navigating.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.data.wifi.moshi.adapter.ConnectivityMediaTypeAdapter
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.network.detection.WifiDetectionPage

internal class CommissioningGraph1_8(
    private val scope: PageScope,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // If the arguments or the ConnectivityMediaType entry are missing, nothing is composed.
        backStackEntry.arguments?.getString("ConnectivityMediaType")?.also {
            // The argument is parsed as an Int before decoding, so a non-numeric value makes toInt
            // throw NumberFormatException.
            val type =
                ConnectivityMediaTypeAdapter().fromJson(it.toInt())
            WifiDetectionPage(
                scope = scope,
                contentPadding = null,
                selectedMediaType = type,
            )
        }
    }
}
