/*
 * Sends OkHttp requests over Bluetooth as CoAP requests through a shared CoAPEndpoint and returns
 * the mapped OkHttp response. sendRequest calls sendRequestAsync, which rewrites the http URL to
 * coap+btp and copies the method and body. It then sets content formats, attaches a
 * CoapCompletionListener, takes the mutex, sends and suspends on the deferred that the listener
 * completes. The mutex is held until the reply arrives, so callers proceed one after another. Its
 * release is spread over several paths, with releaseMutex tolerating repeated calls. endpoint and
 * enabled are set from outside, and a timeout error triggers one retry.
 */
package com.se.edm.stack.services.bluetooth

import android.bluetooth.BluetoothAdapter
import com.se.edm.stack.models.OkHttpAdapter
import com.se.edm.stack.tools.EDMConstants.EdmErrors
import com.se.edm.stack.tools.EDMException
import fr.odonata.surf.coapclient.CoAPEndpoint
import fr.odonata.surf.coapclient.CoAPRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class CoapOkHttpAdapter : OkHttpAdapter {

        /**
         * Set from outside and must be assigned, together with enabled, before any request can go
         * out.
         */
        var endpoint: CoAPEndpoint? = null
        /**
         * Must be true, and the system Bluetooth adapter must be on, for a request to be sent.
         */
        var enabled: Boolean = false
        /**
         * Created unlocked and held from just before sending until the reply arrives, so
         * concurrent callers suspend in lock() and run in turn.
         */
        private val mutex: Mutex = Mutex(false)


    @OptIn(ExperimentalStdlibApi::class)
    private fun isZipRequest(request: Request): Boolean {
        // This is a substring test on either header, so "application/zip; charset=x" also matches.
        val isZipRequest = request.header("Content-Type")?.contains("application/zip") ?: false
                || request.header("Accept")?.contains("application/zip") ?: false
        return isZipRequest
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun isMultipartRequest(request: Request): Boolean {
        return request.header("Content-Type")?.contains("multipart") ?: false
    }

    private suspend fun sendRequestAsync(request: Request, timeout: Int?): Response {
        val url = request.url.toString()

        // Only plain http URLs can be mapped; an https URL throws here, before the mutex is taken.
        if (!url.startsWith("http://")) {
            throw EDMException("Invalid URL", EdmErrors.BLE_INVALID_URL)
        }
        val coapUrl = "coap+btp://${url.substring(7)}"
        val completableDeferred = CompletableDeferred<Response>()

        // Methods other than these four, such as PATCH or HEAD, are sent as GET.
        val method: CoAPRequest.Method = when (request.method) {
            "GET" -> CoAPRequest.Method.GET
            "PUT" -> CoAPRequest.Method.PUT
            "POST" -> CoAPRequest.Method.POST
            "DELETE" -> CoAPRequest.Method.DELETE
            else -> CoAPRequest.Method.GET
        }
        val coapRequest = CoAPRequest(
            method,
            false,
            coapUrl
        )
        request.body?.let {
            var bodyInBytes : RequestBody = it

            if (isMultipartRequest(request) && bodyInBytes is MultipartBody) {
                // Only the first part of a multipart body is sent.
                bodyInBytes = bodyInBytes.parts[0].body
            } else if (isZipRequest(request)) {
                // zip bodies are sent as they are
            }
            coapRequest.setBody(bodyToBytes(bodyInBytes))
        }
        // JSON is the default accept type; zip requests override it below.
        coapRequest.setAccept(CoAPRequest.ContentFormat.APP_JSON)

        //add accept request and response types
        if (isMultipartRequest(request)) {
            coapRequest.setContentFormat(CoAPRequest.ContentFormat.APP_OCTET_STREAM)
        }
        if (isZipRequest(request)) {
            coapRequest.setContentFormat(CoAPRequest.ContentFormat.APP_OCTET_STREAM)
            coapRequest.setAccept(CoAPRequest.ContentFormat.APP_OCTET_STREAM)
        }
        coapRequest.setCompletionListener(
            CoapCompletionListener(
                completableDeferred,
                request
            )
        )
        // Request bodies are sent block-wise in chunks of the 1024 block size.
        coapRequest.setBlock1Size(CoAPRequest.BlockSize.BS_1024)

        //execute request
        mutex.lock()
        // getDefaultAdapter returns null on devices without Bluetooth, and that case is treated
        // the same as off.
        val isBluetoothReallyOn = BluetoothAdapter.getDefaultAdapter()?.isEnabled
        if (isBluetoothReallyOn == true && enabled) {
            if (timeout != null) {
                endpoint?.sendRequest(coapRequest, timeout)
            } else {
                endpoint?.sendRequest(coapRequest)
            }
        } else {
            // When Bluetooth is off or the adapter is disabled, nothing is sent, the endpoint
            // is disposed and the request fails.
            releaseMutex()
            endpoint?.dispose()
            // Failing the deferred here makes the await below throw this exception at once.
            completableDeferred.completeExceptionally(EDMException("Bluetooth is off", EdmErrors.BLE_RESPONSE_ERROR))
        }

        // A cancelled caller must free the lock here, because sendRequest catches only
        // EDMException.
        val result = try {
            completableDeferred.await()
        } catch (e: CancellationException) {
            releaseMutex()
            throw e
        }
        // If await throws an EDMException, this line is skipped, so sendRequest releases the lock instead.
        releaseMutex()
        return result
    }

    /**
     * in the case that Timeout is caught, lets make one more try
     * for the request. if this fails, then lets throw the exception
     * otherwise; it should be okay.
     */
    suspend override fun sendRequest(request: Request, timeout : Int?) : Response{
        return try {
            // The timeout is passed through to the endpoint; null uses the endpoint's own default.
            sendRequestAsync(request, timeout)
        } catch (e: EDMException) {
            // Frees the lock left held when the attempt threw after taking it; a repeat call is
            // harmless because releaseMutex checks isLocked first.
            releaseMutex()
            // For example, if the first attempt times out, a second identical attempt is made. Its
            // EDMException, timeout or not, is thrown as it is.
            if (e.error == EdmErrors.BLE_RESPONSE_TIMEOUT){
                try {
                    sendRequestAsync(request, timeout)
                } catch (e : EDMException){
                    releaseMutex()
                    throw e
                }
            } else {
                throw e
            }
        }  // let EDMError be thrown
    }

    private fun  bodyToBytes(body: RequestBody): ByteArray {
        val buffer = Buffer()
        // The whole body is serialized into memory before sending.
        body.writeTo(buffer)
        return buffer.readByteArray()
    }

    internal fun releaseMutex() {
        // The isLocked check avoids the IllegalStateException that unlock throws on an unlocked
        // Mutex, so the several release paths need not track who holds it.
        if (mutex.isLocked)
            mutex.unlock()
    }
}
