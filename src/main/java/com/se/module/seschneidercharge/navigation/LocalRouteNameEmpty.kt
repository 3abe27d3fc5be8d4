/*
 * Route-name supplier that takes no input and always returns the same fixed string.
 */
package com.se.module.seschneidercharge.navigation

/** 默认路由名：空字符串 */
internal object LocalRouteNameEmpty : () -> String {
    override fun invoke(): String = ""
}
