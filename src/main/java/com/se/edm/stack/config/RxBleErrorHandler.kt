/*
 * Reacts to an RxJava error by disconnecting the BLE device, disabling the CoAP adapter and,
 * unless the error is an undeliverable BLE disconnect, reporting BLE_FAILURE through the service.
 */
package com.se.edm.stack.config

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.se.edm.stack.services.BLECoapService
import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import com.se.edm.stack.tools.BleError
import io.reactivex.exceptions.UndeliverableException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class RxBleErrorHandler(
        private val adapter: CoapOkHttpAdapter,
        private val service: BLECoapService
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // The disconnect runs in its own coroutine on Dispatchers.Default, so the adapter is
        // disabled without waiting for it to finish.
        CoroutineScope(Job()).launch {
            service.disconnectDevice()
        }
        adapter.enabled = false
        if (throwable is UndeliverableException && throwable.cause is BleDisconnectedException) {
            // an undeliverable disconnect is not reported as a BLE failure
            return
        }
        (CoroutineScope(CoroutineExceptionHandler { _, _ -> }) + Job()).launch {
            service.sendBleError(BleError.BLE_FAILURE)
        }
    }
}
