/*
 * Configures a navigation argument so that the route parses its value as a string.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

internal object NavHostSiteNameArgType: Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        // This is applied to the ArgsSiteName placeholder in the device list route.
        argumentBuilder.type = NavType.StringType
    }
}
