/*
 * Contract with two handlers, onUpdate and onCancel, each receiving the FirmwareSystem concerned.
 */
package com.se.module.sefdfirmwaremanager.callback;

import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareSystem;

public interface OnFirmwareManagerCallback {
    void onUpdate(FirmwareSystem firmwareSystem);
    void onCancel(FirmwareSystem firmwareSystem);
}
