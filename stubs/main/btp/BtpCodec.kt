/*
 * Stand-in for the unserved BTP transport library: BTP framing. A handshake (flag H) agrees on
 * the fragment size; each message (SDU) is cut into packets
 *   flags (B begin, C continue, E end) | sequence number | [length, 2 bytes LE, in B] | payload
 * that fit the fragment size, and reassembled in order on the other side.
 */
package btp

import java.io.ByteArrayOutputStream

class BtpCodec(var fragmentSize: Int = MIN_FRAGMENT) {
    private var txSeq = 0
    private var rxSeq = -1
    private var expected = 0
    private val incoming = ByteArrayOutputStream()

    @Synchronized
    fun segment(sdu: ByteArray): List<ByteArray> {
        val packets = mutableListOf<ByteArray>()
        var offset = 0
        do {
            val begin = offset == 0
            val header = if (begin) 4 else 2
            val size = minOf(fragmentSize - header, sdu.size - offset)
            val end = offset + size == sdu.size
            val flags = (if (begin) BEGIN else CONTINUE) or (if (end) END else 0)
            val packet = ByteArray(header + size)
            packet[0] = flags.toByte()
            packet[1] = txSeq.toByte()
            txSeq = (txSeq + 1) and 0xFF
            if (begin) {
                packet[2] = sdu.size.toByte()
                packet[3] = (sdu.size shr 8).toByte()
            }
            System.arraycopy(sdu, offset, packet, header, size)
            packets.add(packet)
            offset += size
        } while (offset < sdu.size)
        return packets
    }

    /** Takes one packet; returns the message when the packet ends one. */
    @Synchronized
    fun receive(packet: ByteArray): ByteArray? {
        val flags = packet[0].toInt()
        val seq = packet[1].toInt() and 0xFF
        check(rxSeq == -1 || seq == (rxSeq + 1) and 0xFF) { "BTP packet out of sequence" }
        rxSeq = seq
        var header = 2
        if (flags and BEGIN != 0) {
            incoming.reset()
            expected = (packet[2].toInt() and 0xFF) or (packet[3].toInt() and 0xFF shl 8)
            header = 4
        }
        incoming.write(packet, header, packet.size - header)
        if (flags and END == 0) return null
        check(incoming.size() == expected) { "BTP message length mismatch" }
        return incoming.toByteArray()
    }

    companion object {
        const val BEGIN = 0x01
        const val CONTINUE = 0x02
        const val END = 0x04
        const val HANDSHAKE = 0x40
        const val VERSION = 1
        const val MIN_FRAGMENT = 20

        /** Client to device, on the control characteristic: H, version, ATT MTU (LE). */
        fun handshakeRequest(mtu: Int) = byteArrayOf(HANDSHAKE.toByte(), VERSION.toByte(), mtu.toByte(), (mtu shr 8).toByte())

        /** Device to client, as a notification: H, version, fragment size (LE). */
        fun handshakeResponse(fragment: Int) = byteArrayOf(HANDSHAKE.toByte(), VERSION.toByte(), fragment.toByte(), (fragment shr 8).toByte())

        fun isHandshake(packet: ByteArray) = packet.size >= 4 && packet[0].toInt() == HANDSHAKE

        fun sizeOf(handshake: ByteArray) = (handshake[2].toInt() and 0xFF) or (handshake[3].toInt() and 0xFF shl 8)
    }
}
