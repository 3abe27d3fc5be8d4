/*
 * Reusable navArgument setup typing an argument as Boolean, reading false when the route omits it.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val BoolNavArgumentConfig: NavArgumentBuilder.() -> Unit = {
  type = NavType.BoolType
  defaultValue = false
}
