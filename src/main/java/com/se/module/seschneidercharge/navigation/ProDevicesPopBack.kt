/*
 * Back action for the device list page, which pops the top entry off the page scope's nav
 * controller.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope
import kotlin.jvm.internal.Lambda

internal class ProDevicesPopBack(private val pageScope: PageScope) : Function0<Unit> {
    override fun invoke() {
        pageScope.navController.popBackStack()
    }
}
