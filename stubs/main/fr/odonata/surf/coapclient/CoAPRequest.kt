/*
 * Stand-in for the unserved CoAP client library: a request (method, confirmable, URI with
 * path and query, body, Accept and Content-Format, Block1 size) and its completion listener.
 */
package fr.odonata.surf.coapclient

import java.net.URI

class CoAPRequest(val method: Method, val confirmable: Boolean, val uri: String) {

    enum class Method(val code: Int) { GET(1), POST(2), PUT(3), DELETE(4) }

    enum class ContentFormat(private val value: Int) {
        TEXT_PLAIN(0), APP_LINK_FORMAT(40), APP_XML(41), APP_OCTET_STREAM(42), APP_EXI(47), APP_JSON(50), APP_CBOR(60);

        fun toInt() = value
    }

    enum class BlockSize(val szx: Int) {
        BS_16(0), BS_32(1), BS_64(2), BS_128(3), BS_256(4), BS_512(5), BS_1024(6);

        val size get() = 1 shl (szx + 4)
    }

    var body: ByteArray = ByteArray(0)
        private set
    var accept: ContentFormat? = null
        private set
    var contentFormat: ContentFormat? = null
        private set
    var completionListener: CoAPResponse.CompletionListener? = null
        private set
    var block1Size: BlockSize = BlockSize.BS_1024
        private set

    fun setBody(bytes: ByteArray) { body = bytes }
    fun setAccept(format: ContentFormat) { accept = format }
    fun setContentFormat(format: ContentFormat) { contentFormat = format }
    fun setCompletionListener(listener: CoAPResponse.CompletionListener) { completionListener = listener }
    fun setBlock1Size(size: BlockSize) { block1Size = size }

    /** Uri-Path and Uri-Query options of this request's URI. */
    internal fun uriOptions(): List<Pair<Int, ByteArray>> {
        val parsed = URI(uri)
        val path = parsed.rawPath.orEmpty().split('/').filter { it.isNotEmpty() }
            .map { CoAPMessage.URI_PATH to java.net.URLDecoder.decode(it, "UTF-8").toByteArray() }
        val query = parsed.rawQuery?.split('&')?.filter { it.isNotEmpty() }
            ?.map { CoAPMessage.URI_QUERY to java.net.URLDecoder.decode(it, "UTF-8").toByteArray() }.orEmpty()
        return path + query
    }
}
