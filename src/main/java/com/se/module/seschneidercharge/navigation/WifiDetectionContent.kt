/*
 * Renders the Wi-Fi detection page for the media type carried in the route's ConnectivityMediaType
 * argument.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.data.wifi.moshi.adapter.ConnectivityMediaTypeAdapter
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.network.detection.WifiDetectionPage

internal class WifiDetectionContent(private val scope: PageScope) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A missing argument renders nothing. A non-numeric one makes toInt throw
        // NumberFormatException before the adapter decodes it.
        it.arguments?.getString("ConnectivityMediaType")?.let { arg ->
            scope.WifiDetectionPage(
                selectedMediaType = ConnectivityMediaTypeAdapter().fromJson(arg.toInt())
            )
        }
    }
}
