/*
 * Bridges a CoAP client to coroutines and to OkHttp. sendRequestCoroutine installs completion
 * callbacks through setListeners, sends the request, and suspends until a callback resumes it with
 * the response and payload or with an IOException. toHttpResponse then wraps that response and its
 * bytes in an OkHttp Response for an existing Request. It maps the CoAP code to an HTTP status,
 * the code's enum name to the status message, and the integer content format to a MIME type.
 */
package com.se.module.seevcharger.helper

import fr.odonata.surf.coapclient.CoAPEndpoint
import fr.odonata.surf.coapclient.CoAPRequest
import fr.odonata.surf.coapclient.CoAPResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Gives the enum constant name of the response code, for example "CONTENT", and not a
 * human-readable phrase.
 */
val CoAPResponse.message: String
    get() {
        return CoAPResponse.Code.fromInt(this.responseCode).name
    }

/**
 * Only POST and PUT count as carrying a body.
 */
fun CoAPRequest.isBodySupported() =
    this.method == CoAPRequest.Method.POST || this.method == CoAPRequest.Method.PUT

suspend fun CoAPEndpoint.sendRequestCoroutine(request: CoAPRequest): Pair<CoAPResponse, ByteArray> =
    suspendCancellableCoroutine { continuation ->
        request.setListeners(
            onResponse = { response, bytes -> continuation.resume(response to bytes) },
            onFailure = continuation::resumeWithException,
        )

        // The request is sent only after the listeners are set, so a fast completion still reaches
        // the continuation.
        sendRequest(request)

        // Cancellation does not abort the outstanding request; it only stops the caller from
        // waiting for it.
        continuation.invokeOnCancellation {
            // Nothing to do on cancellation
        }
    }

fun CoAPRequest.setListeners(
    onResponse: (response: CoAPResponse, bytes: ByteArray) -> Unit,
    onFailure: (exception: IOException) -> Unit,
) {
    setCompletionListener { response, bytes, error ->
        when {
            // An error takes priority over any response and is wrapped in an IOException that
            // keeps the original as its cause.
            error != null -> onFailure.invoke(IOException(error.message, error))
            // This branch requires that bytes are non-null whenever response is non-null.
            response != null -> onResponse.invoke(response, bytes!!)
            else -> onFailure.invoke(IOException("No response specification received"))
        }
    }
}

/* Utility functions
 */
private fun toCoAPContentFormat(contentFormat: Int) = when (contentFormat) {
    CoAPRequest.ContentFormat.TEXT_PLAIN.toInt() -> {
        CoAPRequest.ContentFormat.TEXT_PLAIN
    }

    // The link-format, EXI and CBOR codes are recognised here, but toMIMEType still maps them to
    // application/octet-stream.
    CoAPRequest.ContentFormat.APP_LINK_FORMAT.toInt() -> {
        CoAPRequest.ContentFormat.APP_LINK_FORMAT
    }

    CoAPRequest.ContentFormat.APP_XML.toInt() -> {
        CoAPRequest.ContentFormat.APP_XML
    }

    CoAPRequest.ContentFormat.APP_OCTET_STREAM.toInt() -> {
        CoAPRequest.ContentFormat.APP_OCTET_STREAM
    }

    CoAPRequest.ContentFormat.APP_EXI.toInt() -> {
        CoAPRequest.ContentFormat.APP_EXI
    }

    CoAPRequest.ContentFormat.APP_JSON.toInt() -> {
        CoAPRequest.ContentFormat.APP_JSON
    }

    CoAPRequest.ContentFormat.APP_CBOR.toInt() -> {
        CoAPRequest.ContentFormat.APP_CBOR
    }

    else -> {
        // Unknown integer formats fall back to octet stream.
        CoAPRequest.ContentFormat.APP_OCTET_STREAM
    }
}

/**
 * The when has no else, so each Code constant needs a branch. All success-class codes, including
 * CONTINUE, collapse to 200, so CREATED and CHANGED look the same to HTTP callers.
 */
fun CoAPResponse.Code.toHttpCode() = when (this) {
    CoAPResponse.Code.CREATED,
    CoAPResponse.Code.DELETED,
    CoAPResponse.Code.VALID,
    CoAPResponse.Code.CHANGED,
    CoAPResponse.Code.CONTENT,
    CoAPResponse.Code.CONTINUE,
    -> 200

    CoAPResponse.Code.BAD_REQUEST,
    CoAPResponse.Code.BAD_OPTION,
    CoAPResponse.Code.ENTITY_INCOMPLETE,
    -> 400

    CoAPResponse.Code.UNAUTHORIZED -> 401
    CoAPResponse.Code.FORBIDDEN -> 403
    CoAPResponse.Code.NOT_FOUND -> 404
    CoAPResponse.Code.METHOD_NOT_ALLOWED -> 405
    CoAPResponse.Code.NOT_ACCEPTABLE -> 406
    CoAPResponse.Code.PRECONDITION_FAILED -> 412
    CoAPResponse.Code.REQUEST_ENTITY_TOO_LARGE -> 413
    CoAPResponse.Code.UNSUPPORTED_MEDIA_TYPE -> 415
    CoAPResponse.Code.INTERNAL_SERVER_ERROR -> 500
    CoAPResponse.Code.NOT_IMPLEMENTED -> 501
    CoAPResponse.Code.BAD_GATEWAY,
    CoAPResponse.Code.PROXYING_NOT_SUPPORTED,
    -> 502

    CoAPResponse.Code.SERVICE_UNAVAILABLE -> 503
    CoAPResponse.Code.GATEWAY_TIMEOUT -> 504
}

fun CoAPResponse.toHttpResponse(
    bytes: ByteArray,
    request: Request,
): Response {
    // A protocol is required by OkHttp's builder, so HTTP/1.1 is fixed here. The original Request
    // is attached so callers can match the response to it.
    return Response.Builder()
        .request(request)
        .protocol(
            Protocol.HTTP_1_1,
        )
        .code(CoAPResponse.Code.fromInt(responseCode).toHttpCode())
        .message(message)
        .body(bytes.toResponseBody(
            contentType = toCoAPContentFormat(contentFormat).toMIMEType().toMediaTypeOrNull(),
        ))
        .build()
}

/**
 * Only four formats get a specific MIME type; every other format becomes application/octet-stream.
 */
fun CoAPRequest.ContentFormat.toMIMEType(): String {
    return when (this) {
        CoAPRequest.ContentFormat.TEXT_PLAIN -> {
            "text/plain"
        }

        CoAPRequest.ContentFormat.APP_XML -> {
            "application/xml"
        }

        CoAPRequest.ContentFormat.APP_OCTET_STREAM -> {
            "application/octet-stream"
        }

        CoAPRequest.ContentFormat.APP_JSON -> {
            "application/json"
        }

        else -> {
            "application/octet-stream"
        }
    }
}
