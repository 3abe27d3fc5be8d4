/*
 * Turns a CoAP reply from the client library into an OkHttp Response and hands it to the waiting
 * caller through the CompletableDeferred given at construction. The adapter makes one listener per
 * request and suspends on that deferred until this callback completes it. On success, the status
 * comes from the injected HttpResponseCode mapping. The Content-Type and body are chosen from the
 * CoAP content format or from the request's URL and method, and any Location is copied over. On an
 * error or a missing response, the deferred fails with an EDMException, and a timeout gets its own
 * error code.
 */
package com.se.edm.stack.services.bluetooth

import com.se.edm.stack.models.HttpResponseCode
import com.se.edm.stack.tools.EDMConstants.EdmErrors
import com.se.edm.stack.tools.EDMException
import fr.odonata.surf.coapclient.CoAPError
import fr.odonata.surf.coapclient.CoAPRequest
import fr.odonata.surf.coapclient.CoAPResponse
import kotlinx.coroutines.CompletableDeferred
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * this class is simply map the coap response to okhttp response
 */
internal class CoapCompletionListener (
    private val cont: CompletableDeferred<Response>,
    private val request: Request
) : CoAPResponse.CompletionListener, KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so a definition must be registered before the
     * first successful reply arrives.
     */
    private val httpResponseCode: HttpResponseCode by inject()

    @OptIn(ExperimentalStdlibApi::class)
    override fun onResponseReceived(response: CoAPResponse?, payload: ByteArray?, error: CoAPError?) {
        if (error == null && response != null) {
            //map codes
            // Response.Builder needs a request, protocol, code and message before build(), so an
            // empty message and a fixed HTTP/1.1 are supplied.
            val responseBuilder = Response.Builder()
                .message("")
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .code(httpResponseCode.getHttpCode(response.responseCode))

            // Branches are tried in order, so the octet-stream rule wins over the text rule; for
            // example, a GET whose URL contains "server-cache", "logs" and "files" is returned as
            // octet-stream.
            when {
                response.contentFormat == CoAPRequest.ContentFormat.APP_OCTET_STREAM.toInt()
                        || (request.url.toString().contains("server-cache") && request.method == "GET") -> {
                    responseBuilder.header("Content-Type", "application/octet-stream")
                    if (payload != null) {
                        // The raw bytes are kept unchanged, and the media type is given only
                        // through the header.
                        responseBuilder.body(payload.toResponseBody(null))
                    }
                }
                response.contentFormat == CoAPRequest.ContentFormat.TEXT_PLAIN.toInt()
                        || (
                                (request.url.toString().contains("logs") && request.url.toString().contains("files")
                                ) && request.method == "GET") -> {
                    responseBuilder.header("Content-Type", "text/plain")
                    if (payload != null) {
                        // The text is decoded as UTF-8 and re-encoded as UTF-8 for the body.
                        responseBuilder.body(payload.toString(Charsets.UTF_8).toResponseBody())
                    }
                }
                else -> {
                    // Any other content format, including an unknown one, is treated as JSON.
                    responseBuilder.header("Content-Type", "application/json")
                    if (payload != null) {
                        responseBuilder.body(payload.toString(Charsets.UTF_8).toResponseBody("application/json".toMediaType()))
                    }
                }

            }

            response.location?.let {
                responseBuilder.header("Location", it)
            }

            // Completing the deferred resumes the coroutine awaiting it in sendRequestAsync.
            cont.complete(responseBuilder.build())
        } else {
            // Only an error whose message is "request timed out", in any letter case, maps to
            // BLE_RESPONSE_TIMEOUT, which sendRequest retries once. A null error paired with a
            // null response falls into the generic branch.
            val errorResponse = when (error?.message?.lowercase(Locale.US)) {
                "request timed out" -> EDMException("BLE sent response timeout", EdmErrors.BLE_RESPONSE_TIMEOUT)
                else -> EDMException("BLE sent response error", EdmErrors.BLE_RESPONSE_ERROR)
            }
            cont.completeExceptionally(errorResponse)
        }
    }
}
