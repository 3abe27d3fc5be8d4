/*
 * Renders the pro commissioning-type choice page as a NavHost destination and does not read the
 * back stack entry. Connecting a device navigates to PRO_FLOW through the host controller. Wi-Fi
 * configuration navigates to PRO_DP_FLOW through the scope's controller.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pro_choose_commissioning_type.ProChooseCommissioningTypePage
import kotlin.jvm.internal.Ref

internal class ProChooseCommissioningTypeEntry(
    private val scope: PageScope,
    private val homePageViewModel: Ref.ObjectRef<HomePageViewModel>,
    private val navHostController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        scope.ProChooseCommissioningTypePage(
            onConnectDeviceClick = {
                homePageViewModel.element.deviceConfigID = null
                navHostController.navigate("PRO_FLOW")
            },
            onWifiConfigurationClick = {
                scope.navController.navigate("PRO_DP_FLOW")
            }
        )
    }
}
