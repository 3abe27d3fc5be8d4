/*
 * Wraps a finish callback as a function object; invoking it simply calls onFinish.
 */
package com.se.module.seschneidercharge.navigation

internal class InvokeFinishAction(private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinish()
    }
}
