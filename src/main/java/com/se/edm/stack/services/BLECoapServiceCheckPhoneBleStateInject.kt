/*
 * Checks Bluetooth readiness with a client from Koin built for the given context; when it is not
 * ready, the matching error is sent from a detached coroutine, which also tears down any
 * connection.
 */
package com.se.edm.stack.services

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

fun BLECoapService.checkPhoneBLEState(context: Context) {
    val rxBleClient: RxBleClient by inject { parametersOf(context) }
    checkBleClientState(rxBleClient)?.let { error ->
        CoroutineScope(Job()).launch {
            sendBleError(error)
        }
    }
}
