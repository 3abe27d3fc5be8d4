package com.se.edm.stack.services.firmware.update

import com.se.edm.stack.models.CommandObject
import kotlinx.coroutines.flow.FlowCollector

class FirmwareUpdateStartMapCollector1<T>(
    private val downstream: FlowCollector<Any?>,
    private val service: FirmwareUpdateService
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val responseObject = value as CommandObject
        // Only the second element of the pair goes downstream. A null or non-CommandObject value
        // throws.
        val (_, install) = service.pairWithRunningState(responseObject)
        downstream.emit(install)
    }
}
