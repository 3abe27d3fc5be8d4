/*
 * Stores the gateway token and base URL as strings in one named preference group through
 * SEPersistentData and reads them back. Readers get an empty string rather than null when nothing
 * is saved. The base URL written here is the value ApiGatewayBaseUrlProvider later reads.
 */
package com.se.module.seauth.auth0.helpers

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData

/**
 * Persists and loads Apigee API information.
 */
object ApiGatewayPrefStore {

    /**
     * Every write goes to the same preference group, with the trailing "seauth" and true arguments
     * passed through unchanged.
     */
    private fun storeValue(context: Context, key: String, value: String) =
        SEPersistentData.putString(context, PREF_SE_APIGEE_PREFS, key, value, "seauth", true)

    private fun getStoredValue(context: Context, key: String) =
        SEPersistentData.getString(context, PREF_SE_APIGEE_PREFS, key, "")

    // region -------------------------- Apigee Token --------------------------

    fun saveApiGatewayToken(context: Context, token: String) {
        storeValue(context, PREF_SE_APIGEE_TOKEN, token)
    }

    /**
     * The elvis fallback turns a null read into an empty string, so callers never receive null.
     */
    fun getSavedApiGatewayToken(context: Context): String = getStoredValue(context, PREF_SE_APIGEE_TOKEN) ?: ""

    // endregion ------------------------------------------------------------


    // region -------------------------- Base API URL --------------------------

    fun saveApiGatewayBaseUrl(context: Context, url: String) {
        storeValue(context, PREF_SE_APIGEE_BASE_URL, url)
    }

    fun getSavedApiGatewayBaseUrl(context: Context): String = getStoredValue(context, PREF_SE_APIGEE_BASE_URL) ?: ""

    // endregion ------------------------------------------------------------
}


// region -------------------------- Constant Preference Keys for Caching --------------------------
private const val PREF_SE_APIGEE_PREFS = "auth_apigee_preferences"

private const val PREF_SE_APIGEE_TOKEN                = "seApigeeToken"
private const val PREF_SE_APIGEE_BASE_URL             = "baseURL"
// endregion -------------------------------------------------------------
