package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.StringType
            // A null default is valid only because nullable is true; a missing argument reads as
            // null.
            defaultValue = null
            nullable = true
        }
    }
}
