/*
 * Validates each upstream CommandObject and forwards the second component of
 * service.pairWithRunningState downstream; a command reported as failed ends the flow with an
 * EDMException.
 */
package com.se.edm.stack.services.firmware.update

import com.se.edm.stack.models.CommandObject
import com.se.edm.stack.tools.EDMConstants
import com.se.edm.stack.tools.EDMException
import kotlinx.coroutines.flow.FlowCollector

class FirmwareUpdateStartMapCollector1<T>(
    private val downstream: FlowCollector<Any?>,
    private val service: FirmwareUpdateService
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val responseObject = value as CommandObject
        // The exception propagates out of emit to the collecting flow, so nothing is forwarded for
        // that response.
        if (responseObject.isCommandFailed()) {
            throw EDMException("update-start command failed", EDMConstants.EdmErrors.EXCEPTION)
        }
        val (_, install) = service.pairWithRunningState(responseObject)
        downstream.emit(install)
    }
}
