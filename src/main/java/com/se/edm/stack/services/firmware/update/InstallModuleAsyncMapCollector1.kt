/*
 * Checks each upstream install response and forwards the second component of
 * service.pairWithRunningState downstream; a response whose isCommandFailed is true stops the flow
 * with an EDMException.
 */
package com.se.edm.stack.services.firmware.update

import com.se.edm.stack.models.CommandObject
import com.se.edm.stack.tools.EDMConstants
import com.se.edm.stack.tools.EDMException
import kotlinx.coroutines.flow.FlowCollector

class InstallModuleAsyncMapCollector1<T>(
    private val downstream: FlowCollector<Any?>,
    private val service: FirmwareUpdateService
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val responseObject = value as CommandObject
        // Checked first, so pairWithRunningState only sees responses not flagged as failed.
        if (responseObject.isCommandFailed()) {
            throw EDMException("install command failed", EDMConstants.EdmErrors.EXCEPTION)
        }
        val (_, install) = service.pairWithRunningState(responseObject)
        downstream.emit(install)
    }
}
