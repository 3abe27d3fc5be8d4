/*
 * Callback interface that passes a FirmwareSystem to whoever implements onChangeFragment.
 */
package com.se.module.sefdfirmwaremanager;

import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareSystem;

public interface ChangeFragmentListener {
    void onChangeFragment(FirmwareSystem firmwareSystem);
}
