/*
 * Renders the device list route by reading the site ID and site name from the back stack entry and
 * showing the devices page for that site. The page gets three callbacks: selecting a device stores
 * its config ID and opens the pro flow, the EVCE callback opens that device's page, and back pops
 * the stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pro_devices.ProDevicesPage
import kotlin.jvm.internal.Ref

internal class ProDevicesRouteContent(
    private val pageScope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val navHostController: NavHostController,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The arguments bundle can be null, in which case both values come out as null and fail
        // the check below.
        val siteIdArgument = navBackStackEntry.arguments?.getString("ArgsSiteID")
        val siteNameArgument = navBackStackEntry.arguments?.getString("ArgsSiteName")

        // The page is only shown when both route arguments are present
        if(siteIdArgument.isNullOrEmpty() || siteNameArgument.isNullOrEmpty()) {
            return
        }

        // New callback objects are built each time this route content is composed.
        ProDevicesPage(
            pageScope = pageScope,
            onDeviceSelected = ProDevicesSelectHandler(homePageViewModel, navHostController),
            onNavToEVCE = ProDevicesEvceNavigation(navHostController),
            onBackPressed = ProDevicesPopBack(pageScope),
            siteId = siteIdArgument,
            siteName = siteNameArgument
        )
    }
}
