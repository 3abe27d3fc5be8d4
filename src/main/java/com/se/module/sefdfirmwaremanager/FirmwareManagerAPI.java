/*
 * Implements the firmware requests on Retrofit. Each method reads the current FirmwareEnv for the
 * base URL and Basic token. It hands these, with the shared sessionID, to the Retrofit interface,
 * enqueues the call asynchronously and records it in reqList. The enqueue wraps the caller's
 * callback in a RetrofitCallBackImpl that also carries the request type and this object.
 * reCallMethod maps a ReqTypes value back to the matching method and issues it again.
 */
package com.se.module.sefdfirmwaremanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareGlobalModel;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareReleaseNote;
import com.se.module.sefdfirmwaremanager.firmwareModel.Matrix;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FirmwareManagerAPI extends BaseHttpAPIRetrofitAbstract implements FirmwareAPI {

    private final RetrofitFirmwareManagerAPI retrofitFirmwareManagerAPI;

    public List<Call<Object>> checkSubmitActionReqs;

    public FirmwareManagerAPI(RetrofitFirmwareManagerAPI retrofitFirmwareManagerAPI, RetrofitBaseAPI baseRetrofitAPI) {
        super(baseRetrofitAPI);
        this.retrofitFirmwareManagerAPI = retrofitFirmwareManagerAPI;
        this.checkSubmitActionReqs = new ArrayList<>();
    }

    @Override
    public void getPinList(@NonNull IBaseHttpCallback<Void> responseCallBack) {
        String url = FirmwareEnv.getCurrentEnv().getUrl() + "/" + GET_PIN_LIST;
        String login = FirmwareEnv.getCurrentEnv().getAuthToken();
        Call<Void> pinRequest = retrofitFirmwareManagerAPI.getPinList(url, login, sessionID);
        pinRequest.enqueue(new RetrofitCallBackImpl<>(responseCallBack, ReqTypes.FW_GET_PIN_LIST, null, this));
        // Calls are recorded after enqueue, so reqList also keeps calls that have already
        // finished.
        reqList.add(pinRequest);
    }

    @Override
    public void getMatrix(@NonNull String hwrev, @NonNull IBaseHttpCallback<Matrix> responseCallBack) {
        String authToken = FirmwareEnv.getCurrentEnv().getAuthToken();
        Call<Matrix> matrixResponseCall = retrofitFirmwareManagerAPI.getMatrix(hwrev, authToken, sessionID);
        matrixResponseCall.enqueue(new RetrofitCallBackImpl<>(responseCallBack, ReqTypes.FW_GET_MATRIX, null, this));
        reqList.add(matrixResponseCall);
    }


    @Override
    public void getContentLength(String url, @NonNull IBaseHttpCallback<Void> responseCallBack) {
        String hwrev = FirmwareEnv.getCurrentEnv().getUrl() + "/" + url;
        String authToken = FirmwareEnv.getCurrentEnv().getAuthToken();
        Call<Matrix> matrixResponseCall = retrofitFirmwareManagerAPI.getMatrix(hwrev, authToken, sessionID);
        // The raw RetrofitCallBackImpl lets a Void callback be attached to a Call of Matrix; the
        // generic types are not checked here.
        matrixResponseCall.enqueue(new RetrofitCallBackImpl(responseCallBack, ReqTypes.FW_GET_CONTENT_LENGTH, null, this));
        reqList.add(matrixResponseCall);
    }

    @Override
    public void getReleasesList(@NonNull IBaseHttpCallback<FirmwareGlobalModel> responseCallBack) {
        String url = FirmwareEnv.getCurrentEnv().getUrl() + GET_RELEASES_LIST;
        String login = FirmwareEnv.getCurrentEnv().getAuthToken();
        Call<FirmwareGlobalModel> releaseListResponseCall = retrofitFirmwareManagerAPI.getReleasesList(url, login, sessionID);
        releaseListResponseCall.enqueue(new RetrofitCallBackImpl<>(responseCallBack, ReqTypes.FW_GET_RELEASES_LIST, null, this));
        reqList.add(releaseListResponseCall);
    }

    @Override
    public void getReleaseNote(@NonNull String fileNameLink, @NonNull IBaseHttpCallback<FirmwareReleaseNote> responseCallBack) {
        // fileNameLink is appended with no separator, so it must start with "/" to form a valid
        // path.
        String url = FirmwareEnv.getCurrentEnv().getUrl() + fileNameLink;
        String authToken = FirmwareEnv.getCurrentEnv().getAuthToken();
        Call<FirmwareReleaseNote> releaseNoteDetailsResponseCall = retrofitFirmwareManagerAPI.getReleaseNote(url, authToken, sessionID);
        releaseNoteDetailsResponseCall.enqueue(new RetrofitCallBackImpl<>(responseCallBack, ReqTypes.FW_GET_RELEASE_NOTE, null, this));
        reqList.add(releaseNoteDetailsResponseCall);
    }

    @Override
    public void getEarlyAccess(@NonNull IBaseHttpCallback<Void> responseCallBack) {
        String url = FirmwareEnv.getCurrentEnv().getUrl() + GET_EARLY_ACCESS;
        String authToken = FirmwareEnv.getCurrentEnv().getAuthToken();
        Call<Void> releaseNoteDetailsResponseCall = retrofitFirmwareManagerAPI.getEarlyAccess(url, authToken, sessionID);
        releaseNoteDetailsResponseCall.enqueue(new RetrofitCallBackImpl<>(responseCallBack, ReqTypes.FW_GET_EARLY_ACCESS, null, this));
        reqList.add(releaseNoteDetailsResponseCall);
    }

    @Override
    public void reCallMethod(@NonNull BaseHttpAPI.ReqTypes reqTypes, @NonNull IBaseHttpCallback responseCallBack, @Nullable String deviceId) {
        // deviceId is only read for FW_GET_MATRIX, FW_GET_RELEASE_NOTE and FW_GET_CONTENT_LENGTH,
        // where it fills the single string parameter; those methods take it as non-null.
        // FW_GET_TEST has no case and reaches default, which reports HTTP_THROWABLE with
        // REQ_NOT_FOUND.
        switch (reqTypes) {
            case FW_GET_RELEASES_LIST:
                getReleasesList(responseCallBack);
                break;
            case FW_GET_MATRIX:
                getMatrix(deviceId, responseCallBack);
                break;
            case FW_GET_RELEASE_NOTE:
                getReleaseNote(deviceId, responseCallBack);
                break;
            case FW_GET_PIN_LIST:
                getPinList(responseCallBack);
                break;
            case FW_GET_EARLY_ACCESS:
                getEarlyAccess(responseCallBack);
                break;
            case FW_GET_CONTENT_LENGTH:
                getContentLength(deviceId, responseCallBack);
                break;
            default:
                responseCallBack.onHttpError(Constants.HTTP_THROWABLE, "REQ_NOT_FOUND", "On Failure!");
                break;
        }
    }


}
