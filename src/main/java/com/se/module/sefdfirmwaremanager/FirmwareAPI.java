/*
 * Declares the firmware server requests. Each method returns nothing and delivers its result later
 * through the given IBaseHttpCallback. The path constants are meant to be joined to the current
 * environment's base URL.
 */
package com.se.module.sefdfirmwaremanager;

import androidx.annotation.NonNull;

import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareGlobalModel;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareReleaseNote;
import com.se.module.sefdfirmwaremanager.firmwareModel.Matrix;

public interface FirmwareAPI extends BaseHttpAPI {
    /**
     * Has no leading slash, unlike the other paths, so getPinList inserts "/" itself.
     */
    final String GET_PIN_LIST = "pinlist.json"; // PIN list

    /**
     * Template with three %s slots for String.format; GET_RELEASE_NOTE has the same shape.
     */
    final String GET_MATRIX = "/matrix/%s/%s_%s.json"; // Matrix

    final String GET_RELEASES_LIST = "/release_notes/releases.json"; // releases list.

    final String GET_RELEASE_NOTE = "/release_notes/%s/%s_%s.json"; // release note details.

    final String GET_EARLY_ACCESS = "/early_access.json";


    void getPinList(@NonNull IBaseHttpCallback<Void> responseCallBack);

    void getMatrix(@NonNull String deviceId, @NonNull IBaseHttpCallback<Matrix> responseCallBack);

    void getReleasesList(@NonNull IBaseHttpCallback<FirmwareGlobalModel> responseCallBack);

    void getReleaseNote(@NonNull String deviceId, @NonNull IBaseHttpCallback<FirmwareReleaseNote> responseCallBack);

    void getEarlyAccess(@NonNull IBaseHttpCallback<Void> responseCallBack);

    void getContentLength(String url, @NonNull IBaseHttpCallback<Void> responseCallBack);
}
