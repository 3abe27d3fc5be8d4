/*
 * Function object that simply calls the wrapped onFinish callback when invoked.
 */
package com.se.module.seschneidercharge.navigation

internal class ForwardOnFinishFirst(
    private val onFinish: () -> Unit,
) : () -> Unit {
    override fun invoke() = onFinish()
}
