/*
 * Holds the OAuth client settings that credentials share and converts them to and from a JSON
 * object keyed by the FIELD_ constants. jsonSerialize and jsonDeserialize must use the same names
 * for a round trip to work.
 */
package com.se.module.seidms.model

import org.json.JSONException
import org.json.JSONObject

open class BaseCredential(
        val clientId: String,
        val redirectUrl: String,
        val applicationName: String,
        val clientSecret: String?,
        val clientAuthenticationType: String = "client_secret_post"
) {
    companion object {
        private const val FIELD_CLIENT_ID: String = "ClientId"
        private const val FIELD_REDIRECT_URL: String = "RedirectUrl"
        private const val FIELD_APPLICATION_NAME: String = "ApplicationName"
        private const val FIELD_CLIENT_SECRET: String = "ClientSecret"
        private const val FIELD_CLIENT_AUTHENTICATION: String = "ClientAuthenticationType"

        @Throws(JSONException::class)
        fun jsonDeserialize(jsonString: String): BaseCredential {
            val json = JSONObject(jsonString)
            // getString throws JSONException when a key is absent, so ClientId, RedirectUrl,
            // ApplicationName and ClientAuthenticationType are all required here, even though the
            // constructor has a default for the last one.
            val clientId = json.getString(FIELD_CLIENT_ID)
            val redirectUrl = json.getString(FIELD_REDIRECT_URL)
            val applicationName = json.getString(FIELD_APPLICATION_NAME)
            // Only ClientSecret may be missing, in which case the credential gets a null secret.
            val clientSecret =
                    if (json.has(FIELD_CLIENT_SECRET)) json.getString(FIELD_CLIENT_SECRET) else null
            val clientAuthenticationType = json.getString(FIELD_CLIENT_AUTHENTICATION)
            return BaseCredential(
                    clientId,
                    redirectUrl,
                    applicationName,
                    clientSecret,
                    clientAuthenticationType
            )
        }
    }

    /**
     * Create JSON representation of this base credential.
     */
    open fun jsonSerialize(): JSONObject = JSONObject().apply {
        try {
            put(FIELD_CLIENT_ID, clientId)
            put(FIELD_REDIRECT_URL, redirectUrl)
            put(FIELD_APPLICATION_NAME, applicationName)
            // org.json drops the key when the value is null, so a null secret is left out and
            // reads back as null through the has() check.
            put(FIELD_CLIENT_SECRET, clientSecret)
            put(FIELD_CLIENT_AUTHENTICATION, clientAuthenticationType)
        } catch (ex: JSONException) {
            throw IllegalStateException("Unable to serialize client credential", ex)
        }
    }

    override fun toString(): String {
        return jsonSerialize().toString()
    }
}
