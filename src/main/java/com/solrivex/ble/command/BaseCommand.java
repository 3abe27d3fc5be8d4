/*
 * Base for BLE commands: a subclass encodes its request bytes and parses the response bytes. This
 * class holds the status, which starts as WAITING_TO_EXECUTE, a timestamp and the error callback.
 * fail marks the command PROCESSED before reporting the error, so code that checks status
 * afterwards sees it as finished.
 */
package com.solrivex.ble.command;

import androidx.annotation.NonNull;

import com.solrivex.ble.BleErrorCodes;

import java.util.Objects;

public abstract class BaseCommand {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Source Variables                                                                          //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Status status = Status.WAITING_TO_EXECUTE;
    public interface CommandCallback {
        void onError(@NonNull BleErrorCodes status);
    }
    public long timestamp;
    public final CommandCallback callback;

    public static enum Status {
        WAITING_TO_EXECUTE,
        PROCESSING,
        PROCESSED
    }

    public abstract byte[] encode();
    /**
     * Receives the raw response bytes for this command, declared non-null.
     */
    public abstract void handleResponse(@NonNull byte[] data);


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor                                                                               //
    ///////////////////////////////////////////////////////////////////////////////////////////////


    public BaseCommand(@NonNull CommandCallback callback) {
        this.callback = callback;
    }


    public void fail(BleErrorCodes status) {
        Objects.toString(status);
        // Set before the callback runs, so anything the callback triggers already sees this
        // command as done and not pending.
        this.status = Status.PROCESSED;
        callback.onError(status);
    }
}
