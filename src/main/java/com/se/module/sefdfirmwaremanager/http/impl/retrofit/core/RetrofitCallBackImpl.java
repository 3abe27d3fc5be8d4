/*
 * Turns the outcome of each Retrofit call into a call on the module's IBaseHttpCallback. Transport
 * failures are sorted by exception type into module error codes. Error statuses pass on their HTTP
 * code and message. A success clears the session error flag on the shared
 * BaseHttpAPIRetrofitAbstract before the body is handed over. Every error report carries
 * reqTypes.getMsg() as its second argument.
 */
package com.se.module.sefdfirmwaremanager.http.impl.retrofit.core;

import com.se.module.sefdfirmwaremanager.BaseHttpAPI;
import com.se.module.sefdfirmwaremanager.BaseHttpAPIRetrofitAbstract;
import com.se.module.sefdfirmwaremanager.Constants;
import com.se.module.sefdfirmwaremanager.IBaseHttpCallback;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCallBackImpl <T> implements Callback<T> {
    private final String TAG = getClass().getCanonicalName();
    private final BaseHttpAPI.ReqTypes reqTypes;
    private final String data;
    private final IBaseHttpCallback iBaseHttpCallback;
    private final BaseHttpAPIRetrofitAbstract baseHttpAPIRetrofit;

    public RetrofitCallBackImpl(
            IBaseHttpCallback iBaseHttpCallback,
            BaseHttpAPI.ReqTypes reqTypes,
            String data,
            BaseHttpAPIRetrofitAbstract baseHttpAPIRetrofit){
        this.iBaseHttpCallback = iBaseHttpCallback;
        this.baseHttpAPIRetrofit = baseHttpAPIRetrofit;
        this.reqTypes = reqTypes;
        this.data = data;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // ConnectException is a subclass of SocketException, so it must be tested first; otherwise
        // it would be reported as the SocketException case.
        if(t != null && (t instanceof ConnectException)){
            iBaseHttpCallback.onHttpError(Constants.HTTP_NO_WIFI_CONNECTION_ERROR, reqTypes.getMsg(), "ConnectException");
        }else if(t != null && (t instanceof SocketException || t instanceof SocketTimeoutException)){
            iBaseHttpCallback.onHttpError(Constants.HTTP_404, reqTypes.getMsg(), "SocketException");
        }
        else
            iBaseHttpCallback.onHttpError(Constants.HTTP_ON_FAILURE, reqTypes.getMsg(), t != null ? t.getMessage() : "On Failure!");
    }

    @Override
    public synchronized void onResponse(Call<T> call, Response<T> response) {
        try{
            if (response.isSuccessful()) {
                // The flag is reset before the callback runs, so the callback already sees it
                // cleared.
                baseHttpAPIRetrofit.setIsSessionError(false);
                // The body can be null, for example when NullOnEmptyConverterFactory turns an
                // empty body into null.
                iBaseHttpCallback.onHttpSuccess(response.body());
            }else{
                // Unsuccessful responses are reported to the callback with the status code and message.
                iBaseHttpCallback.onHttpError(response.code(), reqTypes.getMsg(), response.message());
            }
        }
        catch (Throwable th){
            // Also catches anything thrown by onHttpSuccess or onHttpError themselves, so a
            // success handler that throws leads to an extra error callback.
            iBaseHttpCallback.onHttpError(Constants.HTTP_THROWABLE, reqTypes.getMsg(), th.getMessage());
        }
    }
}
