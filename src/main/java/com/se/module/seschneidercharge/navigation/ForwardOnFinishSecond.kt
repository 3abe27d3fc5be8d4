/*
 * Function object whose invocation delegates directly to the onFinish callback it holds.
 */
package com.se.module.seschneidercharge.navigation

internal class ForwardOnFinishSecond(
    private val onFinish: () -> Unit,
) : () -> Unit {
    override fun invoke() = onFinish()
}
