/*
 * Stand-in for the unserved CoAP client library: a response (code as the raw class.detail
 * byte, content format or -1, Location-Path) and the response codes of RFC 7252 / 7959.
 */
package fr.odonata.surf.coapclient

class CoAPResponse(val responseCode: Int, val contentFormat: Int, val location: String?) {

    fun interface CompletionListener {
        fun onResponseReceived(response: CoAPResponse?, payload: ByteArray?, error: CoAPError?)
    }

    enum class Code(val value: Int) {
        CREATED(65), DELETED(66), VALID(67), CHANGED(68), CONTENT(69), CONTINUE(95),
        BAD_REQUEST(128), UNAUTHORIZED(129), BAD_OPTION(130), FORBIDDEN(131), NOT_FOUND(132),
        METHOD_NOT_ALLOWED(133), NOT_ACCEPTABLE(134), ENTITY_INCOMPLETE(136), PRECONDITION_FAILED(140),
        REQUEST_ENTITY_TOO_LARGE(141), UNSUPPORTED_MEDIA_TYPE(143), INTERNAL_SERVER_ERROR(160),
        NOT_IMPLEMENTED(161), BAD_GATEWAY(162), SERVICE_UNAVAILABLE(163), GATEWAY_TIMEOUT(164),
        PROXYING_NOT_SUPPORTED(165);

        companion object {
            @JvmStatic
            fun fromInt(value: Int): Code = values().firstOrNull { it.value == value } ?: INTERNAL_SERVER_ERROR
        }
    }
}
