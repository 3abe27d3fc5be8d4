/*
 * Opens the EVCE page for a chosen device by putting its ID into the route path.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class ProDevicesEvceNavigation(
    private val navHostController: NavHostController,
) : Function1<String, Unit> {
    override fun invoke(deviceId: String) {
        // For deviceId "abc" this builds PRO_EVCE/abc, which matches the PRO_EVCE/{ArgsDeviceID}
        // route.
        navHostController.navigate("PRO_EVCE/$deviceId")
    }
}
