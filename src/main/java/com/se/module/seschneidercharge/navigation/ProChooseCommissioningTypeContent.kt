/*
 * Shows the pro commissioning-type choice page and turns each of its two selections into a
 * navigation call.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pro_choose_commissioning_type.ProChooseCommissioningTypePage

/**
 * The pro flow clears the home view model's device config ID before navigating with the passed
 * controller, while the DP flow navigates through the scope's controller.
 */
@Composable
internal fun ProChooseCommissioningTypeContent(
    scope: PageScope,
    homePageViewModel: HomePageViewModel,
    navHostController: NavHostController,
) = ProChooseCommissioningTypePage(
    scope = scope,
    onSelectProFlow = {
        homePageViewModel.setDeviceConfigID(null)
        navHostController.navigate("PRO_FLOW")
    },
    onSelectProDpFlow = { scope.navController.navigate("PRO_DP_FLOW") },
)
