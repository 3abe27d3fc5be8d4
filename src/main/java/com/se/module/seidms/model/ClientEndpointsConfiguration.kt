/*
 * Holds the identity provider's endpoint set, reads it from JSON and writes it back, and builds
 * page URLs under the authority. Each builder joins a fixed path, its own query parameters and the
 * app-name and cookie-consent parameters from addCommonQueryParams, inserting the values as given.
 */
package com.se.module.seidms.model

import com.se.module.seidms.CookieConsentOption
import com.se.module.seidms.ManageIdentityType
import org.json.JSONException
import org.json.JSONObject

class ClientEndpointsConfiguration(
        val authority: String,
        val authorizationEndpoint: String,
        val revokeEndpoint: String,
        val tokenEndpoint: String,
        val userInfoEndpoint: String,
        val isChina: Boolean,
        val environment: Int
) {
    companion object {
        private const val FIELD_USER_INFO = "UserInfoEndpoint"
        private const val FIELD_TOKEN = "TokenEndpoint"
        private const val FIELD_REVOKE = "RevokeEndpoint"
        private const val FIELD_AUTHORIZATION = "AuthorizationEndpoint"
        private const val FIELD_AUTHORIZATION_FOR_APP = "AuthorizationEndpointForApp"
        private const val FIELD_AUTHORITY = "Authority"
        private const val FIELD_IS_CHINA = "IsChina"
        private const val FIELD_ENVIRONMENT = "Environment"

        fun jsonDeserialize(jsonString: String?): ClientEndpointsConfiguration {
            // Null and empty input are rejected with JSONException before parsing, so callers
            // handle one exception type for all bad input.
            if (jsonString == null) {
                throw JSONException("Endpoint json is null")
            } else if (jsonString.isEmpty()) {
                throw JSONException("Endpoint json is empty")
            }
            val json = JSONObject(jsonString)
            val userInfoEndpoint = json.getString(FIELD_USER_INFO)
            val tokenEndpoint = json.getString(FIELD_TOKEN)
            val revokeEndpoint = json.getString(FIELD_REVOKE)
            // AuthorizationEndpointForApp is not read; the authorization endpoint comes only from
            // AuthorizationEndpoint.
            val apiEndpoint = json.getString(FIELD_AUTHORIZATION)
            val authority = json.getString(FIELD_AUTHORITY)
            val isChina = json.getBoolean(FIELD_IS_CHINA)
            // IsChina is required, but Environment is optional and defaults to 0 for JSON written
            // without it.
            val environment = if (json.has(FIELD_ENVIRONMENT)) {
                json.getInt(FIELD_ENVIRONMENT)
            } else 0
            return ClientEndpointsConfiguration(
                    authority,
                    apiEndpoint,
                    revokeEndpoint,
                    tokenEndpoint,
                    userInfoEndpoint,
                    isChina,
                    environment
            )
        }

    }

    private fun addCommonQueryParams(appName: String): String {
        // This part always comes last in each URL, so no builder ends with a trailing ampersand;
        // the consent value is fixed to DisableCookie.
        return "app=$appName&" +
               "cookieConsent=${CookieConsentOption.DisableCookie.value}"
    }

    fun getLogoutUrl(redirectUrl: String, appName: String): String {
        return "$authority/identity/VFP_IDMS_IDPSloInit?" +
               "post_logout_redirect_uri=$redirectUrl&" +
               addCommonQueryParams(appName)
    }

    fun getUserProfileUrl(appName: String): String {
        return "$authority/identity/UserProfile?${addCommonQueryParams(appName)}"
    }

    fun getManageIdentityUrl(
            appName: String,
            identityType: ManageIdentityType,
            verifyOnly: Boolean?,
            cancelLink: Boolean?
    ): String {
        // Each optional flag adds its own name=value& pair only when it is non-null. For example,
        // verifyOnly=true with cancelLink=null yields
        // manageidentity?identityType=<value>&verifyOnly=true&app=<appName>&cookieConsent=<value>.
        return "$authority/identity/manageidentity?" +
                "identityType=${identityType.value}&" +
                "${verifyOnly?.let { "verifyOnly=$verifyOnly&" }.orEmpty()}" +
                "${cancelLink?.let { "cancelLink=$cancelLink&" }.orEmpty()}" +
                addCommonQueryParams(appName)
    }

    fun getUserProfileCompletionUrl(appName: String): String {
        return "$authority/identity/profilevalidationwork?${addCommonQueryParams(appName)}"
    }

    fun getRevokeTokenEndpoint(accessToken: String): String {
        // The query starts with ?, so the result is only well formed when revokeEndpoint carries
        // no query string of its own.
        return "$revokeEndpoint?token=$accessToken"
    }

    fun jsonSerialize(): JSONObject {
        val json = JSONObject()
        try {
            json.put(FIELD_USER_INFO, userInfoEndpoint)
            json.put(FIELD_TOKEN, tokenEndpoint)
            json.put(FIELD_REVOKE, revokeEndpoint)
            json.put(FIELD_AUTHORIZATION, authorizationEndpoint)
            // The same authorization endpoint is written under both authorization keys, so the
            // app-specific key in the output always mirrors AuthorizationEndpoint.
            json.put(FIELD_AUTHORIZATION_FOR_APP, authorizationEndpoint)
            json.put(FIELD_AUTHORITY, authority)
            json.put(FIELD_IS_CHINA, isChina)
            json.put(FIELD_ENVIRONMENT, environment)
        } catch (ex: JSONException) {
            throw IllegalStateException("Unable to serialize authorization request", ex)
        }
        return json
    }
}
