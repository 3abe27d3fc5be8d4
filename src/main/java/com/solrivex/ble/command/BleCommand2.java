/*
 * Sends a Modbus request packet and reports the outcome through a two-method callback. Replies are
 * checked by BleCommand.checkReply. An error reaches onFailure via the base class's fail; a sound
 * reply marks the command processed and calls onSuccess. No reply data is passed on.
 */
package com.solrivex.ble.command;

import androidx.annotation.NonNull;

import com.solrivex.ble.BleErrorCodes;
import com.solrivex.ble.modbus.ModbusRequestPacket;

/** A Modbus write of several registers; the callback hears success or the failure code. */
public class BleCommand2 extends BaseCommand {
    public interface BleCommandCallback {
        void onSuccess(@NonNull ModbusRequestPacket response);

        void onFailure(@NonNull BleErrorCodes code);
    }

    public final ModbusRequestPacket packet;
    private final BleCommandCallback commandCallback;

    public BleCommand2(ModbusRequestPacket packet, BleCommandCallback callback) {
        // The base class only receives onFailure as its callback; success goes through
        // commandCallback.
        super(callback::onFailure);
        this.packet = packet;
        this.commandCallback = callback;
    }

    @Override
    public byte[] encode() {
        return packet.toBytes();
    }

    @Override
    public void handleResponse(@NonNull byte[] data) {
        BleErrorCodes error = BleCommand.checkReply(data);
        if (error != null) {
            fail(error);
            return;
        }
        status = Status.PROCESSED;
        // onSuccess receives the sent request packet, not anything read from the reply.
        commandCallback.onSuccess(packet);
    }
}
