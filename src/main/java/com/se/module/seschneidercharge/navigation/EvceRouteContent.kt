/*
 * Renders the EVCE route by reading the device ID from the back stack entry and showing the EVCE
 * page for it, with a callback that pops back to the previous entry.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.evce.EVCEPage

internal class EvceRouteContent(
    private val pageScope: PageScope,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val deviceIDArgument = navBackStackEntry.arguments?.getString("ArgsDeviceID")

        // A null or empty ID draws nothing for this route.
        if(deviceIDArgument.isNullOrEmpty()){
            return
        }

        EVCEPage(
            pageScope = pageScope,
            evseId = deviceIDArgument,
            onNavToPro = EvcePopBack(pageScope)
        )
    }
}
