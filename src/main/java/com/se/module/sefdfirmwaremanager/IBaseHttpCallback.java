/*
 * Receives a request's outcome: the typed body on success, or a status, a code string and a
 * message on error.
 */
package com.se.module.sefdfirmwaremanager;

public interface IBaseHttpCallback<T> {
    void onHttpSuccess(T object);

    void onHttpError(int httpErrorCode, String codeError, String msg);

}
