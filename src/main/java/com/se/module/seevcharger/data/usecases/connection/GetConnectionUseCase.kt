/*
 * Exposes the shared MasterDeviceManager's connection flow unchanged, so collectors see each
 * change of link. The one-shot use cases read only its current value with first.
 */
package com.se.module.seevcharger.data.usecases.connection

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import kotlinx.coroutines.flow.Flow

/** The module's link to a charger. */
class GetConnectionUseCase(private val masterDeviceManager: MasterDeviceManager) {
    operator fun invoke(): Flow<DeviceConnection> = masterDeviceManager.connection
}
