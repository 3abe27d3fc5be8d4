/*
 * Forwards a no-argument invocation straight to the supplied onFinish lambda.
 */
package com.se.module.seschneidercharge.navigation

internal class ProCommissioningGraph1_1_2_1(
    private val onFinish: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onFinish()
    }
}
