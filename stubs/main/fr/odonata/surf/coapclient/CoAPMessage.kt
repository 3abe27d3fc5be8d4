/*
 * Stand-in for the unserved CoAP client library fr.odonata.surf.coapclient: RFC 7252 message
 * encoding and decoding (header, token, delta-encoded options, payload marker) and the
 * RFC 7959 block option value.
 */
package fr.odonata.surf.coapclient

import java.io.ByteArrayOutputStream

class CoAPMessage(
    val type: Int,
    val code: Int,
    val messageId: Int,
    val token: ByteArray,
    val options: List<Pair<Int, ByteArray>>,
    val payload: ByteArray
) {
    fun option(number: Int): ByteArray? = options.firstOrNull { it.first == number }?.second

    fun options(number: Int): List<ByteArray> = options.filter { it.first == number }.map { it.second }

    fun encode(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(0x40 or (type shl 4) or token.size)
        out.write(code)
        out.write(messageId shr 8 and 0xFF)
        out.write(messageId and 0xFF)
        out.write(token)
        var last = 0
        for ((number, value) in options.sortedBy { it.first }) {
            val delta = number - last
            last = number
            val (d, dExt) = nibble(delta)
            val (l, lExt) = nibble(value.size)
            out.write(d shl 4 or l)
            out.write(dExt)
            out.write(lExt)
            out.write(value)
        }
        if (payload.isNotEmpty()) {
            out.write(0xFF)
            out.write(payload)
        }
        return out.toByteArray()
    }

    companion object {
        const val CON = 0
        const val NON = 1
        const val ACK = 2
        const val RST = 3

        const val URI_HOST = 3
        const val URI_PORT = 7
        const val LOCATION_PATH = 8
        const val URI_PATH = 11
        const val CONTENT_FORMAT = 12
        const val URI_QUERY = 15
        const val ACCEPT = 17
        const val BLOCK2 = 23
        const val BLOCK1 = 27

        private fun nibble(value: Int): Pair<Int, ByteArray> = when {
            value < 13 -> value to ByteArray(0)
            value < 269 -> 13 to byteArrayOf((value - 13).toByte())
            else -> 14 to byteArrayOf((value - 269 shr 8).toByte(), (value - 269).toByte())
        }

        fun decode(data: ByteArray): CoAPMessage {
            require(data.size >= 4 && data[0].toInt() and 0xC0 == 0x40) { "not a CoAP message" }
            val type = data[0].toInt() shr 4 and 0x03
            val tkl = data[0].toInt() and 0x0F
            val code = data[1].toInt() and 0xFF
            val mid = (data[2].toInt() and 0xFF shl 8) or (data[3].toInt() and 0xFF)
            var i = 4
            val token = data.copyOfRange(i, i + tkl)
            i += tkl
            val options = mutableListOf<Pair<Int, ByteArray>>()
            var number = 0
            while (i < data.size && data[i].toInt() and 0xFF != 0xFF) {
                val head = data[i++].toInt() and 0xFF
                var delta = head shr 4
                var length = head and 0x0F
                fun ext(v: Int): Int = when (v) {
                    13 -> (data[i++].toInt() and 0xFF) + 13
                    14 -> ((data[i++].toInt() and 0xFF shl 8) or (data[i++].toInt() and 0xFF)) + 269
                    else -> v
                }
                delta = ext(delta)
                length = ext(length)
                number += delta
                options.add(number to data.copyOfRange(i, i + length))
                i += length
            }
            val payload = if (i < data.size) data.copyOfRange(i + 1, data.size) else ByteArray(0)
            return CoAPMessage(type, code, mid, token, options, payload)
        }

        fun uint(value: Int): ByteArray {
            var v = value
            val bytes = mutableListOf<Byte>()
            while (v != 0) {
                bytes.add(0, v.toByte())
                v = v ushr 8
            }
            return bytes.toByteArray()
        }

        fun uint(bytes: ByteArray?): Int = bytes?.fold(0) { acc, b -> acc shl 8 or (b.toInt() and 0xFF) } ?: 0

        /** Block option value: NUM, More flag, SZX (size 2^(SZX+4)). */
        fun block(num: Int, more: Boolean, szx: Int) = uint(num shl 4 or (if (more) 8 else 0) or szx)

        fun blockNum(value: Int) = value shr 4
        fun blockMore(value: Int) = value and 0x08 != 0
        fun blockSzx(value: Int) = value and 0x07
    }
}
