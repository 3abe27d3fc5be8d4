/*
 * Counts the badges that match a BadgeTypeFilter on the connected device. When no device is
 * connected, it returns a flow with one NotConnectedErrorCause error.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.badge

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnected
import com.se.module.seevcharger.view.model.BadgeTypeFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class GetTotalBadgesNumberUseCase (
        private val masterDeviceManager: MasterDeviceManager,
) {
    suspend operator fun invoke(filter: BadgeTypeFilter): Flow<Resource<Int>> {
        // Reads only the first connection value, so the check reflects the state when the call is
        // made.
        val connection = masterDeviceManager.getConnection().first()

        if (connection !is DeviceConnection.ConnectedDevice) {
            return flowOf(Resource.Error(
                NotConnectedErrorCause
            ))
        }

        // The filter is passed to the repository unchanged.
        return connection.repositoryAPI.getTotalBadgesNumber(filter).ifConnected()
    }
}
