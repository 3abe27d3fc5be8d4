/*
 * Declares a boolean route argument that reads as false when the route omits it; the argument is
 * not nullable.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolFalseNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = false
    }
}
