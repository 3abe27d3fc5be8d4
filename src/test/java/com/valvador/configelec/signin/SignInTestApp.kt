/*
 * Writes the sign-in settings into SEPersistentData before ConfigElecApplication.onCreate runs, so
 * the app reads a discovery URL, client id, gateway and consent URLs, keys and consent points that
 * lead to servers on this machine. The servers are lazy companion values, started on first use and
 * kept for the whole run, so every test and module talks to the same instances.
 */
package com.valvador.configelec.signin

import com.se.module.semodulemanager.storage.SEPersistentData
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.initializers.SignInInitializer
import javax.net.ssl.HttpsURLConnection
import org.json.JSONArray
import signin.IdentityServer
import signin.SignInServers

/** The app on a device whose sign-in settings name the stand-in servers of this machine. */
class SignInTestApp : ConfigElecApplication() {

    override fun onCreate() {
        // Local helper; every key goes into the SignInInitializer.SETTINGS store.
        fun set(key: String, value: String) = SEPersistentData.putString(this, SignInInitializer.SETTINGS, key, value)
        set(SignInInitializer.AUTODISCOVERY_URL, identity.discoveryUrl)
        set(SignInInitializer.CLIENT_ID, CLIENT_ID)
        set(SignInInitializer.API_BASE_URL, servers.gatewayUrl)
        set(SignInInitializer.API_KEY, API_KEY)
        set(SignInInitializer.API_SECRET, API_SECRET)
        set(SignInInitializer.CONSENT_BASE_URL, servers.consentUrl)
        set(SignInInitializer.CONSENT_API_KEY, CONSENT_KEY)
        set(SignInInitializer.CONSENT_PREFERENCE_CENTER, "pc-1")
        set(SignInInitializer.CONSENT_GUEST_POINT, "cp-guest")
        set(SignInInitializer.CONSENT_LOGGED_IN_POINT, "cp-user")
        // Called last, so the settings are in place when the base class starts up.
        super.onCreate()
    }

    companion object {
        const val CLIENT_ID = "configelec-1"
        const val API_KEY = "key-1"
        const val API_SECRET = "secret-1"
        const val CONSENT_KEY = "consent-key"

        /** One set of stand-ins for the whole test run: the app's modules outlive a test. */
        val servers: SignInServers by lazy {
            SignInServers(API_KEY, API_SECRET, CONSENT_KEY).start().apply { preferenceCenters["pc-1"] = PURPOSES }
        }

        val PURPOSES = JSONArray("""[{"id":"news","label":"News by email","isSelected":false},{"id":"usage","label":"Usage statistics","isSelected":true}]""")

        /** The device trusts the stand-in's certificate. */
        val identity: IdentityServer by lazy {
            // Sets the JVM's default HTTPS socket factory and trust store to the identity server's
            // certificate store before the server starts, so the app's connections accept its
            // certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(IdentityServer.sslContext().socketFactory)
            System.setProperty("javax.net.ssl.trustStore", IdentityServer::class.java.getResource("/signin/standin.p12")!!.path)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", "standin")
            // The server accepts only CLIENT_ID as a client.
            IdentityServer(setOf(CLIENT_ID)).start()
        }
    }
}
