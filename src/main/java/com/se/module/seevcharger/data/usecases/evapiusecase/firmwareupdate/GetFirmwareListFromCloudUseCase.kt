/*
 * Passes the cloud firmware-list flow through unchanged and copies each successful list into a
 * module-wide global while it is collected.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.firmwareupdate

import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.GetFirmwareListUseCase
import com.se.module.seevcharger.helper.FIRMWARE_CLOUD_LIST
import com.se.module.seevcharger.view.model.EVChargerFirmware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** The cloud's firmware list, kept in [FIRMWARE_CLOUD_LIST] for the firmware status of chargers. */
class GetFirmwareListFromCloudUseCase(private val getFirmwareListUseCase: GetFirmwareListUseCase) {
    /**
     * The global is written only while the flow is collected. Loading and Error emissions leave
     * the last stored list in place, so a failed refresh keeps the previous one.
     */
    operator fun invoke(): Flow<Resource<List<EVChargerFirmware>>> =
        getFirmwareListUseCase().onEach { if (it is Resource.Success) FIRMWARE_CLOUD_LIST = it.value }
}
