/*
 * Callback with an empty body, handed to the login page as its skip handler.
 */
package com.se.module.seschneidercharge.navigation

internal object LoginNoop : () -> Unit {
    override fun invoke() {}
}
