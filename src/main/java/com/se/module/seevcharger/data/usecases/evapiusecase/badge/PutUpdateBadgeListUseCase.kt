/*
 * Pushes a badge list to the currently connected device and returns a flow with the outcome. With
 * no connected device, the repository is skipped and a single error is returned instead.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.badge

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnectedMap
import com.se.module.seevcharger.view.model.Badge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class PutUpdateBadgeListUseCase(
    private val masterDeviceManager: MasterDeviceManager
) {


    suspend operator fun invoke(
        badgeList: List<Badge>

    ): Flow<Any> {

        // Only the first emitted connection state is used, so a later change in connection does
        // not affect this call.
        val deviceConnection = masterDeviceManager.connection.first()
        if (deviceConnection !is DeviceConnection.ConnectedDevice) {
            return flowOf(Resource.Error(NotConnectedErrorCause))
        }
        return deviceConnection.repositoryAPI.putUpdateBadgeList(
            badgeList,
        ).ifConnectedMap()
    }
}
