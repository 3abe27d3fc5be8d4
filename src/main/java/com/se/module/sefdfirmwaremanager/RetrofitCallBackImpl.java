/*
 * Adapts a Retrofit Callback to IBaseHttpCallback. A successful response passes its body to
 * onHttpSuccess. Every other outcome becomes one onHttpError call that carries an error code, the
 * request type's message and a detail string.
 */
package com.se.module.sefdfirmwaremanager;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCallBackImpl<T> implements Callback<T> {
    private final String TAG = getClass().getCanonicalName();
    private final IBaseHttpCallback iBaseHttpCallback;
    private final BaseHttpAPIRetrofitAbstract baseHttpAPIRetrofit;
    private final BaseHttpAPI.ReqTypes reqTypes;
    private final String data;


    public RetrofitCallBackImpl(IBaseHttpCallback iBaseHttpCallback,
                                BaseHttpAPI.ReqTypes reqTypes,
                                String data,
                                BaseHttpAPIRetrofitAbstract baseHttpAPIRetrofit) {
        this.iBaseHttpCallback = iBaseHttpCallback;
        this.baseHttpAPIRetrofit = baseHttpAPIRetrofit;
        this.reqTypes = reqTypes;
        this.data = data;
    }

    @Override
    public synchronized void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.isSuccessful()) {
                iBaseHttpCallback.onHttpSuccess(response.body());
            } else {
                iBaseHttpCallback.onHttpError(response.code(), reqTypes.getMsg(), response.message());
            }


        } catch (Throwable throwable) {
            iBaseHttpCallback.onHttpError(Constants.HTTP_THROWABLE, reqTypes.getMsg(), throwable.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
            if (t != null && t instanceof ConnectException) {
                iBaseHttpCallback.onHttpError(Constants.HTTP_NO_WIFI_CONNECTION_ERROR, reqTypes.getMsg(), "ConnectException");
            } else if ((t != null && t instanceof SocketException) || t instanceof SocketTimeoutException) {
                iBaseHttpCallback.onHttpError(Constants.HTTP_404, reqTypes.getMsg(), "SocketException");
            } else {
                iBaseHttpCallback.onHttpError(Constants.HTTP_ON_FAILURE, reqTypes.getMsg(), t != null ? t.getMessage() : "On Failure!");
            }
    }
}
