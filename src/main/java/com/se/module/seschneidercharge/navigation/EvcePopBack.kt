/*
 * Back action for the EVCE page, passed as its return-to-pro callback, which pops the current
 * entry.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope
import kotlin.jvm.internal.Lambda

internal class EvcePopBack(private val pageScope: PageScope) : Function0<Unit> {
    override fun invoke() {
        pageScope.navController.popBackStack()
    }
}
