/*
 * Goes to the connection screen and removes TUTORIAL_ONE and everything above it from the back
 * stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope
import kotlin.jvm.internal.Lambda

internal class ConnectionNavigate(private val pageScope: PageScope) : Function0<Unit> {
    override fun invoke() {
        pageScope.navController.navigate(route = "CONNECTION", builder = ConnectionNavOptions)
    }
}
