package utils

/** Register data helpers. */
object AssetReader {
    /** A register value: two bytes, big-endian. */
    @JvmStatic
    fun toBytes(value: Int): ByteArray = byteArrayOf((value shr 8).toByte(), value.toByte())

    @JvmStatic
    fun toBytes(value: Short): ByteArray = toBytes(value.toInt())
}
