/*
 * No-argument callback with a single execute method, signalling an event without passing data.
 */
package com.se.module.sefdfirmwaremanager.callback;

public interface OnGetFirmwaresDataCallback {
    void execute();
}
