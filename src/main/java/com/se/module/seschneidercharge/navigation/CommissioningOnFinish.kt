/*
 * Function object that forwards each invocation to the wrapped finish callback.
 */
package com.se.module.seschneidercharge.navigation

internal class CommissioningOnFinish(private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinish()
    }
}
