/*
 * For each upstream value, casts it to CommandObject, has deviceCommandService handle moduleName
 * with the service, then emits Unit downstream.
 */
package com.se.edm.stack.services.firmware.update

import com.se.edm.stack.models.CommandObject
import kotlinx.coroutines.flow.FlowCollector

class FirmwareUpdateFinishMapCollector2<T>(
    private val downstream: FlowCollector<Any?>,
    private val service: FirmwareUpdateService,
    private val moduleName: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val responseObject = value as CommandObject
        service.deviceCommandService.handleModule(moduleName, service)
        // Emitted only after handleModule has returned.
        downstream.emit(Unit)
    }
}
