package util

/** Raw record helpers. */
object AssetReader {
    /** The bytes as hex pairs, or "NA" when there are none. */
    @JvmStatic
    fun bytesToString(bytes: ByteArray?): String =
        if (bytes == null || bytes.isEmpty()) "NA" else bytes.joinToString(" ") { "%02X".format(it) }
}
