/*
 * Forwards the reset-config page's finish action to the caller's onFinish callback unchanged.
 */
package com.se.module.seschneidercharge.navigation

class ProCommissioningGraphResetConfigFinish(private val onFinish: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onFinish()
    }

}
