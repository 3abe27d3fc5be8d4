/*
 * Hands the call straight to the shared MasterDeviceManager's disconnect and returns what that
 * call returns.
 */
package com.se.module.seevcharger.data.usecases.connection

import com.se.module.seevcharger.data.entity.device.MasterDeviceManager

/** Lets the connected charger go. */
class DisconnectUseCase(private val masterDeviceManager: MasterDeviceManager) {
    operator fun invoke() = masterDeviceManager.disconnect()
}
