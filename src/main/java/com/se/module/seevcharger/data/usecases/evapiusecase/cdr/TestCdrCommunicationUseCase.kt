/*
 * Asks the connected device to run a CDR communication test and takes no input. The connection is
 * read once, and any state other than a connected device returns an error flow without making the
 * request.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.cdr

import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnectedMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class TestCdrCommunicationUseCase(
    private val masterDeviceManager: MasterDeviceManager
) {


    suspend operator fun invoke(): Flow<Any> {
        val deviceConnection = masterDeviceManager.connection.first()
        if (deviceConnection !is DeviceConnection.ConnectedDevice) {
            // Wrapping the error in flowOf means callers collect a flow in both branches.
            return flowOf(Resource.Error(NotConnectedErrorCause))
        }
        return deviceConnection.repositoryAPI.postTestCdrCommunication().ifConnectedMap()
    }
}
