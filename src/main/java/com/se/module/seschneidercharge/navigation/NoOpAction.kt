/*
 * Shared action that does nothing when invoked, for pages given no navigation.
 */
package com.se.module.seschneidercharge.navigation

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
