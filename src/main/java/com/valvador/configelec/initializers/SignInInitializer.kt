/*
 * Reads every value through one local helper over the SETTINGS store, so all modules of one run
 * see the same stored values. One gateway configuration is shared by the SSO service and the token
 * module. The consent module gets two configurations that share key, base URL and preference
 * center and differ only in collection point.
 */
package com.valvador.configelec.initializers

import android.content.Context
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seconsent.ConsentConfig
import com.se.module.seconsent.SEConsentModule
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.apigee.ApigeeConfig
import com.se.module.seidms.services.NativeSSO
import com.se.module.semodulemanager.storage.SEPersistentData
import d8.Initializer

/**
 * Creates and activates the sign-in modules (identity, API gateway token, consents) with the
 * server addresses and client values read from the app's settings (store SETTINGS). A setting that
 * is not stored falls back to the production values (placeholder hosts like the credential's; the
 * identity server then follows the credential's environment). A new start replaces the modules of an earlier one.
 */
class SignInInitializer : Initializer {

    override fun priority(): Int = 100

    override fun create(context: Context) {
        fun setting(key: String, default: String?) = SEPersistentData.getString(context, SETTINGS, key, default)
        // Only the autodiscovery URL and the client secret may stay null; the other read
        // credential fields use !! on non-null defaults.
        val credential = ClientCredential(
            clientId = setting(CLIENT_ID, "configelec")!!,
            redirectUrl = setting(REDIRECT_URL, "com.valvador.configelec:/oauth2redirect")!!,
            redirectUrlProfile = setting(REDIRECT_URL_PROFILE, "com.valvador.configelec:/profileredirect")!!,
            autodiscoveryUrl = setting(AUTODISCOVERY_URL, null),
            applicationName = "ConfigElec",
            clientSecret = setting(CLIENT_SECRET, null),
            environment = 3
        )
        // Key and secret default to empty strings, and this config goes to both the SSO service
        // and the token module.
        val apigeeConfig = ApigeeConfig(setting(API_KEY, "")!!, setting(API_SECRET, "")!!, setting(API_BASE_URL, DEFAULT_API_URL)!!)
        // Only the identity module's earlier instance is destroyed explicitly; the token and
        // consent modules are simply created again.
        AuthentModule.getInstance()?.destroy()
        AuthentModule.createInstance(context, NativeSSO(context, credential, apigeeConfig)).activate()
        SEAuthModule.createInstance(context, apigeeConfig).activate()
        // When not stored, falls back to the same default base URL as the gateway calls.
        val consentBaseUrl = setting(CONSENT_BASE_URL, DEFAULT_API_URL)!!
        val consentKey = setting(CONSENT_API_KEY, "")!!
        val preferenceCenter = setting(CONSENT_PREFERENCE_CENTER, "")!!
        // The two configurations are keyed GUEST and LOGGED_IN.
        SEConsentModule.createInstance(context, mapOf(
            "GUEST" to ConsentConfig(consentKey, consentBaseUrl, preferenceCenter, setting(CONSENT_GUEST_POINT, "")!!),
            "LOGGED_IN" to ConsentConfig(consentKey, consentBaseUrl, preferenceCenter, setting(CONSENT_LOGGED_IN_POINT, "")!!)
        )).activate()
    }

    /**
     * Key names in the SETTINGS store; a value stored under one of them is read on the next
     * create.
     */
    companion object {
        const val SETTINGS = "signin_settings"
        private const val DEFAULT_API_URL = "https://api.idp.example"
        const val AUTODISCOVERY_URL = "autodiscovery_url"
        const val CLIENT_ID = "client_id"
        const val CLIENT_SECRET = "client_secret"
        const val REDIRECT_URL = "redirect_url"
        const val REDIRECT_URL_PROFILE = "redirect_url_profile"
        const val API_BASE_URL = "api_base_url"
        const val API_KEY = "api_key"
        const val API_SECRET = "api_secret"
        const val CONSENT_BASE_URL = "consent_base_url"
        const val CONSENT_API_KEY = "consent_api_key"
        const val CONSENT_PREFERENCE_CENTER = "consent_preference_center"
        const val CONSENT_GUEST_POINT = "consent_guest_collection_point"
        const val CONSENT_LOGGED_IN_POINT = "consent_logged_in_collection_point"
    }
}
