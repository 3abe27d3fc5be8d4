/*
 * Checks the CoAP-to-HTTP helpers by sending real CoAPEndpoint requests over an in-memory
 * transport that answers each request at once. charger decodes each outgoing message and builds an
 * ACK with a fixed code, a JSON content format and a payload, then feeds it to the endpoint's
 * receiver. sendRequestCoroutine returns the response with its bytes, and toHttpResponse turns
 * them into an OkHttp response. The second test checks the code and MIME mappings, and that a
 * failing send reaches the caller as the transport's own IOException.
 */
package com.se.module.seevcharger.helper

import fr.odonata.surf.coapclient.CoAPEndpoint
import fr.odonata.surf.coapclient.CoAPMessage
import fr.odonata.surf.coapclient.CoAPRequest
import fr.odonata.surf.coapclient.CoAPResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class CoapHelpersTest {

    /** A charger end of the BLE link that answers every request with [code] and [payload]. */
    private fun charger(code: CoAPResponse.Code, payload: String, failSend: Boolean = false) = CoAPEndpoint(object : CoAPEndpoint.Transport {
        // send uses this, so the endpoint must have set it through setReceiver before the first
        // request goes out.
        private lateinit var receiver: (ByteArray) -> Unit
        override fun send(message: ByteArray) {
            // Thrown before any reply is built, so the endpoint never gets an answer and the
            // caller sees this exception with its message.
            if (failSend) throw IOException("link lost")
            val request = CoAPMessage.decode(message)
            val format = listOf(CoAPMessage.CONTENT_FORMAT to byteArrayOf(CoAPRequest.ContentFormat.APP_JSON.toInt().toByte()))
            // The reply copies the request's message id and token, which is how a CoAP endpoint
            // pairs an acknowledgement with its pending request.
            receiver(CoAPMessage(CoAPMessage.ACK, code.value, request.messageId, request.token, format, payload.toByteArray()).encode())
        }
        override fun setReceiver(receiver: (ByteArray) -> Unit) { this.receiver = receiver }
        override fun close() {}
    })

    @Test
    fun coapAnswerBecomesAnHttpResponse() {
        val request = CoAPRequest(CoAPRequest.Method.GET, true, "/settings/network")
        // The reply is delivered from inside send itself, so the request completes without any
        // other thread.
        val (response, bytes) = runBlocking { charger(CoAPResponse.Code.CONTENT, """{"dhcp":true}""").sendRequestCoroutine(request) }
        val http = response.toHttpResponse(bytes, Request.Builder().url("http://charger.local/settings/network").build())

        assertEquals(200, http.code)
        // The reason phrase is the CoAP code's enum name, while 2.05 CONTENT maps to status 200.
        assertEquals("CONTENT", http.message)
        // Comes from the APP_JSON content-format option that charger puts on every reply.
        assertEquals("application/json", http.body!!.contentType().toString())
        assertEquals("""{"dhcp":true}""", http.body!!.string())
        // GET carries no body, while PUT does.
        assertFalse(request.isBodySupported())
        assertTrue(CoAPRequest(CoAPRequest.Method.PUT, true, "/settings").isBodySupported())
    }

    @Test
    fun coapErrorsMapToHttpCodesAndFailures() {
        assertEquals(404, CoAPResponse.Code.NOT_FOUND.toHttpCode())
        // CoAP 5.05 maps to 502 Bad Gateway.
        assertEquals(502, CoAPResponse.Code.PROXYING_NOT_SUPPORTED.toHttpCode())
        // CBOR gets no specific MIME type here and falls back to generic binary.
        assertEquals("application/octet-stream", CoAPRequest.ContentFormat.APP_CBOR.toMIMEType())
        // runCatching captures what runBlocking rethrows, so its type and message can be checked.
        val failure = runCatching {
            runBlocking { charger(CoAPResponse.Code.CONTENT, "", failSend = true).sendRequestCoroutine(CoAPRequest(CoAPRequest.Method.GET, true, "/x")) }
        }.exceptionOrNull()
        assertTrue(failure is IOException)
        assertEquals("link lost", failure!!.message)
    }
}
