/*
 * Declares the Retrofit calls used by the firmware manager. Each one takes the full request URL
 * through @Url, which replaces any base URL, and sends the given values as the Authorization and
 * Cookie headers. Retrofit builds the implementation, and each call returns a Call that the caller
 * runs synchronously or enqueues with a Callback.
 */
package com.se.module.sefdfirmwaremanager;

import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareGlobalModel;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareReleaseNote;
import com.se.module.sefdfirmwaremanager.firmwareModel.Matrix;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Url;

/*
  Retrofit API for Firmware Manager
 */
public interface RetrofitFirmwareManagerAPI {

    /**
     * The response body is converted into FirmwareGlobalModel by the converter configured on the
     * Retrofit client; the same applies to Matrix and FirmwareReleaseNote below.
     */
    @GET
    Call<FirmwareGlobalModel> getReleasesList(@Url String url,
                                              @Header("Authorization") String basicAuth,
                                              @Header("Cookie") String sessionToken);

    /**
     * Void means the body is discarded, so only the status code and headers reach the caller; the
     * same holds for getEarlyAccess.
     */
    @GET
    Call<Void> getPinList(@Url String url,
                          @Header("Authorization") String basicAuth,
                          @Header("Cookie") String sessionToken);

    @GET
    Call<Matrix> getMatrix(@Url String url,
                           @Header("Authorization") String basicAuth,
                           @Header("Cookie") String sessionToken);

    /**
     * HEAD returns only headers, so the caller can read the resource's headers without downloading
     * its body.
     */
    @HEAD
    Call<Void> getContentLength(@Url String url,
                                @Header("Authorization") String basicAuth,
                                @Header("Cookie") String sessionToken);

    @GET
    Call<Void> getEarlyAccess(@Url String url,
                              @Header("Authorization") String basicAuth,
                              @Header("Cookie") String sessionToken);

    @GET
    Call<FirmwareReleaseNote> getReleaseNote(@Url String url,
                                             @Header("Authorization") String basicAuth,
                                             @Header("Cookie") String sessionToken);

}
