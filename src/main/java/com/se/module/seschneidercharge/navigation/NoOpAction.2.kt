/*
 * Callback that does nothing, for pages that require an action when none is wanted.
 */
package com.se.module.seschneidercharge.navigation

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
