/*
 * Writes CDR email settings to the connected device and returns the repository's flow mapped by
 * ifConnectedMap. The connection is sampled once with first(). If it is anything other than
 * ConnectedDevice, a single NotConnectedErrorCause error is emitted and the settings are never
 * sent.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.cdr.email

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnectedMap
import com.se.module.seevcharger.view.model.CdrEmailSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class SaveCdrEmailSettingsUseCase(private val masterDeviceManager: MasterDeviceManager) {
    suspend operator fun invoke(cdrEmailSettings: CdrEmailSettings): Flow<Any> {
        val deviceConnection = masterDeviceManager.connection.first()
        if (deviceConnection !is DeviceConnection.ConnectedDevice) {

            return flowOf(Resource.Error(NotConnectedErrorCause))
        }
        return deviceConnection.repositoryAPI.putCdrEmailSettings(cdrEmailSettings).ifConnectedMap()
    }
}
