/*
 * Reads the charger link once and, when a charger is connected, wraps its repository's
 * cluster-device stream with ifConnected, so collectors get Loading, then Success for each list,
 * or an Error if the stream throws. Without a connected charger, the collector gets a single
 * NotConnected error.
 */
package com.se.module.seevcharger.data.usecases.cluster

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnected
import com.se.module.seevcharger.view.model.ClusterDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/** Lists the chargers of the connected charger's cluster. */
class GetConnectedDevicesUseCase(
    private val masterDeviceManager: MasterDeviceManager,
) {
    suspend operator fun invoke(): Flow<Resource<List<ClusterDevice>>> {
        val connection = masterDeviceManager.connection.first()
        // The check happens once, at call time. The returned flow stays bound to the repository
        // read here, even if the link changes later.
        if (connection !is DeviceConnection.ConnectedDevice) {
            return flowOf(Resource.Error(NotConnectedErrorCause))
        }
        return connection.repositoryAPI.getConnectedDevices().ifConnected()
    }
}
