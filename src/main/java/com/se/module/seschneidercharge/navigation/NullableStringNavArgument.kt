/*
 * Configures a route argument as an optional string that is null when the route omits it. Marking
 * it nullable is what allows the null default to pass validation.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        with(navArgumentBuilder) {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }
}
