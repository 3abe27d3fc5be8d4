/*
 * Wraps a callback as a function object whose invoke simply calls onFinish.
 */
package com.se.module.seschneidercharge.navigation

internal class OnFinishAction(
    private val onFinish: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onFinish()
    }
}
