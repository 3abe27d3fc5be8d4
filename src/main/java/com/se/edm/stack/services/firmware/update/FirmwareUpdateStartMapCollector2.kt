/*
 * Casts each value to a Boolean; on false, has deviceCommandService handle moduleName with the
 * service. Unit is emitted downstream for both true and false.
 */
package com.se.edm.stack.services.firmware.update

import kotlinx.coroutines.flow.FlowCollector

class FirmwareUpdateStartMapCollector2<T>(
    private val downstream: FlowCollector<Any?>,
    private val service: FirmwareUpdateService,
    private val moduleName: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isRunning = value as Boolean
        if (!isRunning) {
            service.deviceCommandService.handleModule(moduleName, service)
        }
        downstream.emit(Unit)
    }
}
