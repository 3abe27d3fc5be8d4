/*
 * Keeps one update parameter and, when invoked, starts the firmware update with it.
 */
package com.se.edm.stack.services

internal class FirmwareUpdateStartLambda(private val impl: EDMServicesImpl, private val updateParameter: String) {
    suspend operator fun invoke() {
        impl.startFirmwareUpdate(updateParameter)
    }
}
