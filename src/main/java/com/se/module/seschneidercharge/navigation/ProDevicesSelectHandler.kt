/*
 * Handles a device pick on the device list by storing the device's config ID on the home view
 * model and then opening the pro flow.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavHostController
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ProDevicesSelectHandler(
    private val homePageViewModel: HomePageViewModel,
    private val navHostController: NavHostController,
) : Function1<String, Unit> {
    /**
     * The reference's element must already hold a view model when this runs, because the cast
     * rejects null.
     */
    override fun invoke(deviceConfigId: String) {
        homePageViewModel.setDeviceConfigID(deviceConfigId)
        // Navigation comes after the ID is stored, so the ID is already set when PRO_FLOW is
        // entered.
        navHostController.navigate("PRO_FLOW")
    }
}
