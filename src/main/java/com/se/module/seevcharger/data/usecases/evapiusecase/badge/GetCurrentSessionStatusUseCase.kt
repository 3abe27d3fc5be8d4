/*
 * Fetches the badge commissioning session status from the connected device. When no device is
 * connected, it returns a flow with one NotConnectedErrorCause error and no repository call is
 * made.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.badge

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnected
import com.se.module.seevcharger.view.model.BadgeCommissioningSessionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class GetCurrentSessionStatusUseCase (
        private val masterDeviceManager: MasterDeviceManager,
) {
    suspend operator fun invoke(): Flow<Resource<BadgeCommissioningSessionStatus>> {
        // Reads only the current connection value, so a later reconnect does not change this call.
        val connection = masterDeviceManager.getConnection().first()

        if (connection !is DeviceConnection.ConnectedDevice) {
            return flowOf(Resource.Error(
                NotConnectedErrorCause
            ))
        }

        // The smart cast from the check above is what gives access to repositoryAPI.
        return connection.repositoryAPI.getCurrentSessionStatus().ifConnected()
    }
}
