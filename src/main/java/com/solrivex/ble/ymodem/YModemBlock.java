/*
 * Builds YMODEM frames and sends each one as a command that succeeds only when the reply is ACK.
 * The factories build a 128-byte SOH header numbered 0, a 1024-byte STX data block, or a lone EOT
 * byte. frame wraps the data with the type, the sequence and its complement, and a big-endian
 * CRC-16 of the data. handleResponse calls onAcknowledged on ACK and fails with
 * INVALID_DATA_RECEIVED otherwise.
 */
package com.solrivex.ble.ymodem;

import androidx.annotation.NonNull;

import com.solrivex.ble.BleErrorCodes;
import com.solrivex.ble.command.BaseCommand;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** One YMODEM block (or the end of transmission) sent to the inverter's boot loader; the answer must be ACK. */
public class YModemBlock extends BaseCommand {
    public static final byte SOH = 1, STX = 2, EOT = 4, ACK = 6;

    public interface Callback extends BaseCommand.CommandCallback {
        void onAcknowledged();
    }

    private final byte[] frame;

    private YModemBlock(byte[] frame, Callback callback) {
        super(callback);
        this.frame = frame;
    }

    /** Block 0: the file name and size; an empty name ends the session. */
    public static YModemBlock header(String name, long size, Callback callback) {
        byte[] data = new byte[128];
        if (!name.isEmpty()) {
            // Name, a NUL, then the size in decimal: name a.bin with size 2048 gives a.bin, NUL,
            // 2048, with the rest of the 128 bytes left zero. Text longer than 128 bytes is cut
            // off.
            byte[] text = (name + "\0" + size).getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(text, 0, data, 0, Math.min(text.length, 128));
        }
        return new YModemBlock(frame(SOH, 0, data), callback);
    }

    /** A data block of 1024 bytes, padded with 0x1A. */
    public static YModemBlock data(int sequence, byte[] chunk, Callback callback) {
        // For a 1000-byte chunk, bytes 1000 to 1023 become 0x1A. A chunk longer than 1024 makes
        // fill throw, because its start index would pass the end.
        byte[] data = Arrays.copyOf(chunk, 1024);
        Arrays.fill(data, chunk.length, 1024, (byte) 0x1A);
        return new YModemBlock(frame(STX, sequence, data), callback);
    }

    public static YModemBlock end(Callback callback) {
        // EOT is sent as a single byte, with no sequence number or CRC.
        return new YModemBlock(new byte[] {EOT}, callback);
    }

    private static byte[] frame(byte type, int sequence, byte[] data) {
        // Five bytes are added around the data: a header block is 133 bytes and a data block 1029.
        byte[] frame = new byte[data.length + 5];
        frame[0] = type;
        // Only the low byte of the sequence is kept, so block 256 goes out as 0 with 0xFF as its
        // complement.
        frame[1] = (byte) sequence;
        frame[2] = (byte) ~sequence;
        System.arraycopy(data, 0, frame, 3, data.length);
        // The CRC covers the data only, not the three leading bytes.
        int crc = crc16(data);
        // High byte first: a CRC of 0x31C3 is sent as 0x31 then 0xC3.
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        return frame;
    }

    /** CRC-16/XMODEM (polynomial 0x1021, initial 0). */
    public static int crc16(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            // Each byte is XORed into the top of the 16-bit register. Eight shifts then apply the
            // polynomial whenever bit 15 was set.
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        // Bits shifted past bit 15 pile up in the int without reaching bit 15; this mask drops
        // them.
        return crc & 0xffff;
    }

    @Override
    public byte[] encode() {
        return frame;
    }

    @Override
    public void handleResponse(@NonNull byte[] data) {
        // An empty reply, or any first byte other than ACK, fails the command; bytes after the
        // first are not checked.
        if (data.length == 0 || data[0] != ACK) {
            fail(BleErrorCodes.INVALID_DATA_RECEIVED);
            return;
        }
        status = Status.PROCESSED;
        ((Callback) callback).onAcknowledged();
    }
}
