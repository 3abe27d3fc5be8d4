/*
 * Fetches the CDR email settings from the connected device and maps the response with
 * ifConnectedStoreResponseMap. The declared result is Flow<Any?>, so collectors must handle null
 * values.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.cdr.email

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnectedStoreResponseMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class GetCdrEmailSettingsUseCase(private val masterDeviceManager: MasterDeviceManager) {

    suspend operator fun invoke(): Flow<Any?> {

        val deviceConnection = masterDeviceManager.connection.first()
        if(deviceConnection is DeviceConnection.ConnectedDevice){
            return deviceConnection.repositoryAPI.getCdrEmailSettings().ifConnectedStoreResponseMap()
        }else {
            // With no connected device, the returned flow emits once a Resource.Error built
            // without a cause argument.
            return flowOf(Resource.Error())
        }
    }
}
