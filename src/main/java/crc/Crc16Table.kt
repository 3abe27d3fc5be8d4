package crc

/** Lookup table of the reflected CRC-16 for polynomial poly (0xA001 for CRC-16/MODBUS). */
class Crc16Table(poly: Int) {
    val table: IntArray = IntArray(256) { n ->
        var crc = n
        repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor poly else crc ushr 1 }
        crc
    }
}
