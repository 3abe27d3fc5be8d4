/*
 * Sends the chosen scheduling state to the bridge client in a detached coroutine; runCatching
 * absorbs any failure, so the caller gets neither a result nor an error.
 */
package com.se.edm.stack.services

import com.se.edm.bridge.client.models.SetSchedulingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun BLECoapService.setOutStates(selectedMode: SetSchedulingState) {
    CoroutineScope(Job()).launch {
        runCatching {
            serverServices.bridgeClient.setOutStates(selectedMode)
        }
    }
}
