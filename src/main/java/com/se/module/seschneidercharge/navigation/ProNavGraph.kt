/*
 * Registers three pro destinations on a navigation graph: site management, a site's device list
 * and a device's EVCE page. Path arguments are read back from each back-stack entry before a page
 * is drawn. The device list links onward to the pro flow or to the EVCE route.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.evce.EVCEPage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pro_devices.ProDevicesPage
import com.se.module.seschneidercharge.view.feature.pro_manage_site.ProManageSitePage
import kotlin.jvm.internal.Ref

internal class ProNavGraph(
    private val scope: PageScope,
    private val homePageViewModel: Ref.ObjectRef<HomePageViewModel>,
    private val navHostController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The site management route takes no arguments, and its back behaviour comes from a
        // ProManageSiteBackAction built with the same scope.
        navGraphBuilder.composable(
            "PRO_SITE_MANAGEMENT",
            builder = {
                scope.ProManageSitePage(
                    backAction = ProManageSiteBackAction(scope = scope)
                )
            }
        )

        // Both path segments are declared as strings, so "PRO_DEVICE_LIST/42/Depot" yields siteID
        // "42" and siteName "Depot".
        navGraphBuilder.composable(
            route = "PRO_DEVICE_LIST/{ArgsSiteID}/{ArgsSiteName}",
            arguments = listOf(
                navArgument("ArgsSiteID") { type = NavType.StringType },
                navArgument("ArgsSiteName") { type = NavType.StringType }
            ),
            builder = { backStackEntry ->
                val siteID =
                    backStackEntry.arguments?.getString("ArgsSiteID")
                val siteName =
                    backStackEntry.arguments?.getString("ArgsSiteName")

                if (!siteID.isNullOrEmpty() && !siteName.isNullOrEmpty()) {
                    // The page is drawn only when both arguments are non-empty; otherwise the
                    // destination stays blank. The ref is read when a device is clicked, so
                    // whatever view model it holds at that moment receives the device ID.
                    scope.ProDevicesPage(
                        siteID = siteID,
                        siteName = siteName,
                        showDeviceSelection = { devID ->
                            homePageViewModel.element.setDeviceConfigID(devID);
                            navHostController.navigate("PRO_FLOW");
                        },
                        launchEVCEFlow = { deviceID ->
                            navHostController.navigate("PRO_EVCE/$deviceID")
                        },
                        backAction = {
                            scope.navController.popBackStack()
                        }
                    )
                }
            }
        )

        // This route is built by launchEVCEFlow above, and its segment is read as a string, so
        // "PRO_EVCE/7" gives deviceID "7".
        navGraphBuilder.composable(
            route = "PRO_EVCE/{ArgsDeviceID}",
            builder = { backStackEntry ->
                val deviceID = backStackEntry.arguments?.getString("ArgsDeviceID")
                if (!deviceID.isNullOrEmpty()) {
                    // A null or empty ID skips the page, and back pops the current entry off the
                    // scope's controller.
                    scope.EVCEPage(
                        deviceID = deviceID,
                        backAction = {
                            scope.navController.popBackStack()
                        }
                    )
                }
            }
        )
    }

}
