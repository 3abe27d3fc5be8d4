/*
 * Receives each module's install result as a Boolean. On false, it reports the module to the
 * service's failure handler and posts the upgrade state as done.
 */
package com.se.edm.stack.services.firmware.update

import com.se.module.sesmartcontactor.utils.FirmwareUpdateState
import com.se.module.sesmartcontactor.viewmodel.FirmwareUpgradeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A value that is not a Boolean makes the cast in emit throw ClassCastException.
 */
private class ModuleInstallCollector<T>(private val upstream: FlowCollector<Unit>, private val service: FirmwareUpdateService, private val moduleName: String, index: Int, private val modules: List<*>, count: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A false result means the module could not be installed
        if (!(value as Boolean)) {
            service.installFailureHandler.onModuleInstallFailed(moduleName, service)
            FirmwareUpgradeViewModel.firmwareUpdateStateLiveData.postValue(FirmwareUpdateState.FW_UPGRADE_DONE)
        }
        // This runs on true and false alike, so upstream gets one Unit for each result.
        upstream.emit(Unit)
    }
}
