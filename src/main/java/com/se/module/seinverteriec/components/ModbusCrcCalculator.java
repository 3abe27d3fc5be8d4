/*
 * Computes the 16-bit Modbus CRC of a byte range using a 256-entry lookup table, with the
 * reflected polynomial 0x8005, start value 0xFFFF and no final XOR. The constructor builds the
 * table once, getInstance hands out the one shared instance, getCRC returns the CRC as two bytes
 * with the low byte first, and append writes those bytes into a frame's trailing two slots.
 */
package com.se.module.seinverteriec.components;

public class ModbusCrcCalculator {
    private final boolean refOut;
    private final byte HashSize;
    private final long[] _table;
    private final long _mask;
    private static ModbusCrcCalculator crcCalculator;

    private ModbusCrcCalculator() {
        refOut = true;
        HashSize = 16;
        _table = new long[256];
        _mask = 0xFFFF;
        createTable();
    }

    /*

     * Computes CRC, starting from a certain CRC value.

     */
    private long computeCrc(long crc, byte[] bytes, int start, int length) {
        for (int i = start; i < start + length; i++) {
            // Each byte indexes the table with the low byte of (crc XOR input); the & 0xFF also
            // drops the sign extension of negative bytes. The crc is then shifted right 8 bits and
            // XORed with that entry.
            crc = crc >>> 8 ^ _table[(int) ((crc ^ bytes[i]) & 0xFF)];
            crc = crc & _mask;
        }
        return crc;
    }

    /*

        * Fills a table with pre calculated values.

     */
    private void createTable() {
        for (int i = 0; i < _table.length; i++) {
            _table[i] = createTableEntry(i);
        }
    }

    private long createTableEntry(int index) {
        // Reversing over 16 bits puts the 8-bit index, bit-reversed, into the high byte, so the
        // MSB-first loop below can process it; for example, index 1 becomes 0x8000.
        long entry = refOut ? reverseBits(index, 16) : index;
        for (int i = 0; i < 8; ++i) {
            long tmp = entry & 0x8000;
            // Bits pushed above bit 15 pile up here; they are dropped later, because reverseBits
            // reads only the low 16 bits and _mask is applied.
            entry = entry << 1;
            if (tmp != 0) {
                entry = entry ^ 0x8005;
            }
        }

        if (refOut) {
            entry = reverseBits(entry, 16);
        }

        entry = entry & _mask;
        return entry;
    }

    private byte[] getCRC(byte[] bytes, int start, int length) {
        // 0xFFFF reversed over 16 bits is still 0xFFFF, so both branches start from the same
        // value.
        long startValue = refOut ? reverseBits(0xFFFF, 16) : 0xFFFF;
        long hash = computeCrc(startValue, bytes, start, length);
        hash ^= 0x0000;
        hash = hash & _mask;
        byte[] result = new byte[2];
        // For the ASCII bytes "123456789" the CRC is 0x4B37, so the result is {0x37, 0x4B}; empty
        // input leaves 0xFFFF, giving {0xFF, 0xFF}.
        result[1] = (byte) ((hash >> 8) & 0xffL);
        result[0] = (byte) (hash & 0xffL);
        return result;
    }

    public static ModbusCrcCalculator getInstance() {
        if (crcCalculator == null) {
            crcCalculator = new ModbusCrcCalculator();
        }
        return crcCalculator;
    }

    private static long reverseBits(long input, int size) {
        long result = 0;
        for (int bit = size - 1; bit >= 0; bit--) {
            result <<= 1;
            result |= input & 1;
            input >>= 1;
        }
        return result;
    }

    public byte[] getCRC(byte[] bytes) {
        return getCRC(bytes, 0, bytes.length);
    }

    /**
     * Writes the CRC of a frame into its last two bytes, low byte first.
     */
    public void append(byte[] frame) {
        // The CRC covers everything except the last two bytes. The frame must hold at least two
        // bytes, or the writes below use a negative index and throw.
        byte[] crc = getCRC(frame, 0, frame.length - 2);
        frame[frame.length - 2] = crc[0];
        frame[frame.length - 1] = crc[1];
    }
}
