/*
 * Configures a navigation argument as a Boolean that defaults to false when the caller leaves it
 * out.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BoolArgumentBuilder : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }

}
