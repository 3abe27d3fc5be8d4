/*
 * Saves CDR settings to the connected device through its repository and returns the resulting
 * flow. When the first connection state is not a connected device, it returns a one-element error
 * flow carrying NotConnectedErrorCause instead.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.cdr

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnectedMap
import com.se.module.seevcharger.view.model.CdrSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class SaveCdrSettingsUseCase(private val masterDeviceManager: MasterDeviceManager) {

    suspend operator fun invoke(cdrSettings: CdrSettings): Flow<Any> {
        val deviceConnection = masterDeviceManager.connection.first()
        if (deviceConnection !is DeviceConnection.ConnectedDevice) {


            return flowOf(Resource.Error(NotConnectedErrorCause))
        }
        // The type check above smart-casts deviceConnection, which is what gives access to
        // repositoryAPI here.
        return deviceConnection.repositoryAPI.putCdrSettings(cdrSettings).ifConnectedMap()
    }
}
