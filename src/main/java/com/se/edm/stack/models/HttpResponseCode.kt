package com.se.edm.stack.models

import fr.odonata.surf.coapclient.CoAPResponse.Code
import okhttp3.Request
import okhttp3.Response

/** Maps a CoAP response code to the HTTP status the API client reads. */
class HttpResponseCode {
    fun getHttpCode(coapCode: Int): Int = when (Code.fromInt(coapCode)) {
        Code.CREATED -> 201
        Code.DELETED, Code.CHANGED -> 204
        Code.VALID, Code.CONTENT, Code.CONTINUE -> 200
        Code.BAD_REQUEST, Code.BAD_OPTION, Code.ENTITY_INCOMPLETE -> 400
        Code.UNAUTHORIZED -> 401
        Code.FORBIDDEN -> 403
        Code.NOT_FOUND -> 404
        Code.METHOD_NOT_ALLOWED -> 405
        Code.NOT_ACCEPTABLE -> 406
        Code.PRECONDITION_FAILED -> 412
        Code.REQUEST_ENTITY_TOO_LARGE -> 413
        Code.UNSUPPORTED_MEDIA_TYPE -> 415
        Code.NOT_IMPLEMENTED -> 501
        Code.BAD_GATEWAY -> 502
        Code.SERVICE_UNAVAILABLE -> 503
        Code.GATEWAY_TIMEOUT -> 504
        else -> 500
    }
}

/** Sends an HTTP request to the device or server and returns its response. */
interface OkHttpAdapter {
    suspend fun sendRequest(request: Request, timeout: Int?): Response
}
