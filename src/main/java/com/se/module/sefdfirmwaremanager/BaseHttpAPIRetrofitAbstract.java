/*
 * Base for the Retrofit-backed request classes. It keeps the injected Retrofit interface, a list
 * of issued calls, a base URL and a session-error flag. Its reCallMethod reissues a request by its
 * ReqTypes value; this version answers every type with an error, and FirmwareManagerAPI overrides
 * it.
 */
package com.se.module.sefdfirmwaremanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseHttpAPIRetrofitAbstract implements BaseHttpAPI {
    public final String TAG = getClass().getCanonicalName();

    /**
     * Static, so one session value is shared by all instances and sent with each request built in
     * FirmwareManagerAPI.
     */
    public static String sessionID = "";  // session for all api calls.

    private final RetrofitBaseAPI baseAPIRetrofit;

    /**
     * FirmwareManagerAPI appends each call here right after enqueueing it.
     */
    public List<Call<?>> reqList;

    public String baseURL = Constants.DEFAULT_HOST;

    public boolean isSessionError = false;

    public BaseHttpAPIRetrofitAbstract(@NonNull RetrofitBaseAPI baseAPIRetrofit) {
        this.baseAPIRetrofit = baseAPIRetrofit;
        reqList = new ArrayList<>();
    }

    public boolean isSessionError() {
        return isSessionError;
    }

    public void setIsSessionError(boolean isSessionError) {
        this.isSessionError = isSessionError;
    }

    public void reCallMethod(@NonNull BaseHttpAPI.ReqTypes reqTypes, @NonNull IBaseHttpCallback responseCallBack, @Nullable String deviceId) {
        switch (reqTypes) {
            // With no cases, every request type reaches default, so the callback gets
            // HTTP_THROWABLE (0) and the code REQ_NOT_FOUND.
            default:
                responseCallBack.onHttpError(Constants.HTTP_THROWABLE, "REQ_NOT_FOUND", "On Failure!");
                break;
        }
    }


}
