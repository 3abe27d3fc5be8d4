/*
 * Registers three pro-mode destinations on a nav graph builder: site management, the device list
 * for one site, and a single device's EVCE page. Each destination passes its back stack entry to a
 * route content class, which reads the arguments and draws the page. The shared view model
 * reference and the controller are passed only to the device list, whose callbacks use them.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SchneiderChargeProGraph(
    private val pageScope: PageScope,
    private val homePageViewModel: HomePageViewModel,
    private val navHostController: NavHostController,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable(route = "PRO_SITE_MANAGEMENT") { backStackEntry ->
            SiteManagementRouteContent(pageScope)(backStackEntry)
        }
        // Both path segments are declared as string arguments, so PRO_DEVICE_LIST/42/Home yields
        // ArgsSiteID "42" and ArgsSiteName "Home".
        graphBuilder.composable(route = "PRO_DEVICE_LIST/{ArgsSiteID}/{ArgsSiteName}", arguments =
            listOf(
                navArgument("ArgsSiteID", NavHostSiteIdArgType),
                navArgument("ArgsSiteName", NavHostSiteNameArgType)
            )
        ) { backStackEntry ->
            ProDevicesRouteContent(pageScope, homePageViewModel, navHostController)(backStackEntry)
        }
        // ArgsDeviceID is not declared, so it takes the default string argument type.
        graphBuilder.composable(route = "PRO_EVCE/{ArgsDeviceID}") { backStackEntry ->
            EvceRouteContent(pageScope)(backStackEntry)
        }
    }
}
