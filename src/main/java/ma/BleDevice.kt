package ma

/** An inverter found by a scan: its advertised name and the byte link that carries Modbus frames to it. */
class BleDevice(val name: String, val link: Link) {
    interface Link {
        /** Opens the link; each frame the inverter sends goes to [receiver]. [opened] hears, from any thread, whether it connected, and false again if it drops once up. */
        fun open(receiver: (ByteArray) -> Unit, opened: (Boolean) -> Unit)

        fun write(frame: ByteArray)

        fun close()
    }
}
