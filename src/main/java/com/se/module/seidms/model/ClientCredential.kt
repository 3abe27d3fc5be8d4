/*
 * Extends BaseCredential with a profile redirect URL, an environment number and an optional
 * autodiscovery URL, and resolves which autodiscovery endpoint to use. jsonDeserialize parses the
 * same string twice, once for the base fields and once for its own. jsonSerialize adds its fields
 * to the base JSON. Every construction path writes the field values to the verbose log.
 */
package com.se.module.seidms.model

import com.se.module.seidms.helpers.SEIDMSLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Client credential with its profile redirect URL, autodiscovery URL and environment.
 */
class ClientCredential : BaseCredential {
    companion object {
        private const val TAG = "ClientCredential"
        const val AUTO_DISCOVERY_PROD: String =
                "https://secure-identity.idp.example/identity/services/apexrest/oidcsilent/autodiscovery"
        const val AUTO_DISCOVERY_DEV: String =
                "https://identity-sit.idp.example/identity/services/apexrest/oidcsilent/autodiscovery"
        const val AUTO_DISCOVERY_PREPROD: String =
                "https://secureidentity-preprod.idp.example/identity/services/apexrest/oidcsilent/autodiscovery"
        const val AUTO_DISCOVERY_UAT: String =
                "https://secureidentity-uat.idp.example/identity/services/apexrest/oidcsilent/autodiscovery"

        private const val FIELD_AUTODISCOVERY_URL = "AutodiscoveryUrl"
        private const val FIELD_REDIRECT_URL_PROFILE = "RedirectUrlProfile"
        private const val FIELD_ENVIRONMENT = "Environment"

        fun jsonDeserialize(jsonString: String): ClientCredential {
            val base = BaseCredential.jsonDeserialize(jsonString)
            val json = JSONObject(jsonString)
            // AutodiscoveryUrl and Environment are required and throw JSONException when absent,
            // while a missing RedirectUrlProfile becomes an empty string through optString.
            val autodiscoveryUrl = json.getString(FIELD_AUTODISCOVERY_URL)
            val redirectUrlProfile = json.optString(FIELD_REDIRECT_URL_PROFILE)
            val environment = json.getInt(FIELD_ENVIRONMENT)

            return ClientCredential(
                    base.clientId,
                    base.redirectUrl,
                    redirectUrlProfile,
                    autodiscoveryUrl,
                    base.applicationName,
                    base.clientSecret,
                    environment,
                    base.clientAuthenticationType
            )
        }
    }

    val redirectUrlProfile: String
    val environment: Int
    private val mAutodiscoveryUrl: String?

    constructor(
            clientId: String,
            redirectUrl: String,
            redirectUrlProfile: String,
            autodiscoveryUrl: String? = null,
            applicationName: String,
            clientSecret: String?,
            environment: Int,
            clientAuthenticationType: String? = null
    ) : super(
            clientId,
            redirectUrl,
            applicationName,
            clientSecret,
            clientAuthenticationType ?: "client_secret_post"
    ) {
        this.redirectUrlProfile = redirectUrlProfile
        this.mAutodiscoveryUrl = autodiscoveryUrl
        this.environment = environment

        // Runs after all fields are assigned, because logVerboseInformation reads them and calls
        // getAutodiscoveryUrl.
        logVerboseInformation()
    }

    private fun logVerboseInformation() {
        // The secret itself is not logged: a set secret prints as *** and an absent one as null.
        SEIDMSLog.verbose("""[$TAG] clientId=$clientId
            redirectUri=$redirectUrl
            redirectUriProfile=$redirectUrlProfile
            autodiscoveryUrl=${getAutodiscoveryUrl()}
            applicationName=$applicationName
            environment=$environment
            clientSecret=${clientSecret?.let { "***" }}
            clientAuthenticationType=$clientAuthenticationType
            """.trimIndent())
    }

    fun getAutodiscoveryUrl(): String? {
        return when {
            // A null or empty stored URL falls back by environment: 1 gives UAT, 2 PREPROD, 3
            // PROD, and any other value, including 0, gives DEV. For example, environment 3 with
            // an empty URL resolves to AUTO_DISCOVERY_PROD.
            mAutodiscoveryUrl.isNullOrEmpty() -> {
                when (environment) {
                    1 -> {
                        AUTO_DISCOVERY_UAT
                    }
                    2 -> {
                        AUTO_DISCOVERY_PREPROD
                    }
                    3 -> {
                        AUTO_DISCOVERY_PROD
                    }
                    else -> AUTO_DISCOVERY_DEV
                }
            }
            else -> mAutodiscoveryUrl
        }
    }

    /**
     * Create JSON representation of this client credential.
     */
    override fun jsonSerialize(): JSONObject = super.jsonSerialize().apply {
        try {
            // Writes the resolved URL rather than the stored one, so a credential built without a
            // URL deserializes with the environment's default as an explicit AutodiscoveryUrl.
            put(FIELD_AUTODISCOVERY_URL, getAutodiscoveryUrl())
            put(FIELD_REDIRECT_URL_PROFILE, redirectUrlProfile)
            put(FIELD_ENVIRONMENT, environment)
        } catch (ex: JSONException) {
            throw IllegalStateException("Unable to serialize client credential", ex)
        }
    }

}
