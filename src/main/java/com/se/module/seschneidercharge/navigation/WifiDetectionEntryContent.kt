/*
 * Shows the Wi-Fi detection page for a back stack entry. It reads the connectivity media type
 * argument as a string, converts it to an Int and maps it through the Moshi adapter.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.data.wifi.moshi.adapter.ConnectivityMediaTypeAdapter
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.network.detection.WifiDetectionPage

internal class WifiDetectionEntryContent(private val scope: PageScope) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val connectivityMediaTypeStringified: String? = navBackStackEntry.arguments?.getString("ConnectivityMediaType")
        // A missing argument draws nothing, and a string that is not a number makes toInt throw.
        connectivityMediaTypeStringified?.let {
            scope.WifiDetectionPage(connectivityMediaType = ConnectivityMediaTypeAdapter().fromJson(it.toInt()))
        }
    }
}
