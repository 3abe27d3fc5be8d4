/*
 * Empty type passed to BaseHttpAPIRetrofitAbstract's constructor; it declares no requests.
 */
package com.se.module.sefdfirmwaremanager;

public interface RetrofitBaseAPI {

}
