/*
 * Suspending callable that, when invoked, has the services implementation finish a firmware
 * update.
 */
package com.se.edm.stack.services

internal class FirmwareUpdateFinishLambda(private val impl: EDMServicesImpl) {
    suspend operator fun invoke() {
        impl.firmwareUpdateFinish()
    }
}
