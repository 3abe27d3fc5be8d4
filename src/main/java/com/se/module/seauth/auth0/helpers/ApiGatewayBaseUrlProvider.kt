/*
 * Reads the saved gateway base URL through the module's app context and throws when it is blank or
 * no module instance exists.
 */
package com.se.module.seauth.auth0.helpers

import com.se.module.seauth.core.SEAuthModule

/**
 * Exposes the configured API base URL and fails fast when the Apigee host is missing.
 */
object ApiGatewayBaseUrlProvider {

    /**
     * Returns an empty string when the module has no instance, so getBaseApiUrl throws.
     */
    private fun getStoredBaseApiUrl(): String =
        ApiGatewayPrefStore.getSavedApiGatewayBaseUrl(
            SEAuthModule.instance?.appContext ?: return ""
        )

    fun getBaseApiUrl(): String {
        val baseApiUrl = getStoredBaseApiUrl()
        if (baseApiUrl.isNullOrBlank()) {
            throw IllegalStateException("Base API URL is not configured.")
        }
        return baseApiUrl
    }
}
