package com.se.edm.stack.services.command

import com.se.edm.bridge.client.apis.BridgeClient
import com.se.edm.stack.services.firmware.update.FirmwareUpdateService

/** Commands sent to the device's modules. */
class DeviceCommandService(private val bridgeClient: BridgeClient) {
    /** Starts a module that the device does not run (after its firmware changed). */
    suspend fun handleModule(moduleName: String, service: FirmwareUpdateService) {
        bridgeClient.runCommand("run", moduleName)
    }
}
