/*
 * Function object whose call only forwards to the held onFinish callback.
 */
package com.se.module.seschneidercharge.navigation

class AuroraNavHostCommissioningGraph2_1_1_1(
    private val onFinish: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit {
        onFinish()
    }
}
