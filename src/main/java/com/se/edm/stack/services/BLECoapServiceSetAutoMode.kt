/*
 * Asks the bridge client to switch to auto mode in a detached coroutine; runCatching absorbs any
 * failure, so nothing is reported.
 */
package com.se.edm.stack.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun BLECoapService.setAutoMode() {
    CoroutineScope(Job()).launch {
        runCatching {
            serverServices.bridgeClient.setAutoMode()
        }
    }
}
