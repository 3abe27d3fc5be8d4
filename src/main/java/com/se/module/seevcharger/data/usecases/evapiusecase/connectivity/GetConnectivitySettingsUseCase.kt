/*
 * Reads the current link once. For a connected charger, it wraps that charger's
 * connectivity-settings stream with ifConnected, which emits Loading, then Success for each value,
 * or an Error with InternalErrorCause if the stream fails.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.connectivity

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnected
import com.se.module.seevcharger.view.model.ConnectivitySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/** Reads the connected charger's network settings. */
class GetConnectivitySettingsUseCase(
    private val masterDeviceManager: MasterDeviceManager,
) {
    suspend operator fun invoke(): Flow<Resource<ConnectivitySettings>> {
        val connection = masterDeviceManager.connection.first()
        if (connection !is DeviceConnection.ConnectedDevice) {
            // No request is made without a connected charger. The collector receives only this one
            // NotConnected error, with no Loading before it.
            return flowOf(Resource.Error(NotConnectedErrorCause))
        }
        return connection.repositoryAPI.getConnectivitySettings().ifConnected()
    }
}
