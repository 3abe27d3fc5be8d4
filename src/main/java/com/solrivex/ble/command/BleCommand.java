/*
 * Wraps one Modbus request packet as a command whose frame is the packet's bytes. On a reply,
 * checkReply first tests the length and CRC and maps a Modbus exception reply to an error code. On
 * any error the command fails through the base class; otherwise it is marked processed and the
 * callback gets the data bytes after the byte-count field. checkReply is package-visible and is
 * reused by BleCommand2.
 */
package com.solrivex.ble.command;

import androidx.annotation.NonNull;

import com.se.module.seinverteriec.components.ModbusCrcCalculator;
import com.solrivex.ble.BleErrorCodes;
import com.solrivex.ble.modbus.ModbusRequestPacket;

import java.util.Arrays;

/** A Modbus read: sends the request frame and hands the register bytes of the reply to the callback. */
public class BleCommand extends BaseCommand {
    /**
     * Failures go through the inherited base-callback method; onResponse only ever receives
     * replies that passed checkReply.
     */
    public interface Callback extends BaseCommand.CommandCallback {
        void onResponse(@NonNull byte[] data, @NonNull ModbusRequestPacket modbusRequestPacket);
    }

    public final ModbusRequestPacket packet;

    public BleCommand(ModbusRequestPacket packet, Callback callback) {
        super(callback);
        this.packet = packet;
    }

    @Override
    public byte[] encode() {
        return packet.toBytes();
    }

    @Override
    public void handleResponse(@NonNull byte[] data) {
        BleErrorCodes error = checkReply(data);
        if (error != null) {
            fail(error);
            return;
        }
        // Marked processed before the callback runs. The payload starts at index 3, and its length
        // is the unsigned count at index 2: for a reply 01 03 04 a b c d plus two CRC bytes, the
        // callback gets a b c d. If the count runs past the reply's end, copyOfRange pads with
        // zeros.
        status = Status.PROCESSED;
        ((Callback) callback).onResponse(Arrays.copyOfRange(data, 3, 3 + (data[2] & 0xff)), packet);
    }

    /** Null for a sound reply; else the error its CRC or Modbus exception code gives. */
    static BleErrorCodes checkReply(byte[] data) {
        // Five bytes is the shortest frame accepted: address, function, one byte, and two CRC
        // bytes.
        if (data.length < 5) return BleErrorCodes.INVALID_DATA_RECEIVED;
        // The CRC is appended to a clone, so the received bytes stay unchanged for the comparison
        // and for the callback.
        byte[] copy = data.clone();
        ModbusCrcCalculator.getInstance().append(copy);
        if (copy[data.length - 2] != data[data.length - 2] || copy[data.length - 1] != data[data.length - 1]) {
            return BleErrorCodes.INVALID_DATA_RECEIVED;
        }
        // A clear high bit in the function code means a normal reply. When the bit is set, byte 2
        // holds an exception code instead of a count: function 0x83 with code 2 gives
        // MODBUS_WRITE_FAILED_2.
        if ((data[1] & 0x80) == 0) return null;
        // Codes 1 to 8, 10 and 11 each map to their own error; 9 and any other value go to
        // UNKNOWN_ERROR. data[2] is a signed byte here, so values from 0x80 up are negative and
        // also fall to default.
        switch (data[2]) {
            case 1: return BleErrorCodes.MODBUS_WRITE_FAILED_1;
            case 2: return BleErrorCodes.MODBUS_WRITE_FAILED_2;
            case 3: return BleErrorCodes.MODBUS_WRITE_FAILED_3;
            case 4: return BleErrorCodes.MODBUS_WRITE_FAILED_4;
            case 5: return BleErrorCodes.MODBUS_WRITE_FAILED_5;
            case 6: return BleErrorCodes.MODBUS_WRITE_FAILED_6;
            case 7: return BleErrorCodes.MODBUS_WRITE_FAILED_7;
            case 8: return BleErrorCodes.MODBUS_WRITE_FAILED_8;
            case 10: return BleErrorCodes.MODBUS_WRITE_FAILED_A;
            case 11: return BleErrorCodes.MODBUS_WRITE_FAILED_B;
            default: return BleErrorCodes.UNKNOWN_ERROR;
        }
    }
}
