/*
 * Fetches an OpenID discovery document and turns it into the client's endpoint configuration.
 * performAutoDiscovery starts the AppAuth fetch, and its callback goes through
 * deliverDiscoveryResult. That method maps a fetch error or a missing document to an autodiscovery
 * SSOServiceException and otherwise calls generateClientConfiguration. generateClientConfiguration
 * sets the China flag from the supported scopes. It then takes the userinfo and revocation
 * endpoints from the document, or falls back to the authority host plus a fixed suffix chosen by
 * that flag. Success or failure reaches the caller as a Result.
 */
package com.se.module.seidms.helpers

import android.net.Uri
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.model.ClientEndpointsConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONArray
import org.json.JSONException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object AutoDiscoveryHelper {
    /**
     * Scope whose presence in scopes_supported marks a deployment as not China.
     */
    const val CHATTER_API = "chatter_api"

    private const val TAG = "AutoDiscoveryHelper"
    private const val GLOBAL_USER_INFO_ENDPOINT_SUFFIX = "/identity/services/oauth2/userinfo"
    private const val CHINA_USER_INFO_ENDPOINT_SUFFIX = "/accessmanager/oauth2/se/userinfo"

    private const val GLOBAL_REVOKE_ENDPOINT_SUFFIX = "/identity/services/oauth2/revoke"
    private const val CHINA_REVOKE_ENDPOINT_SUFFIX = "/accessmanager/oauth2/se/revoke"
    private const val REVOCATION_ENDPOINT_KEY = "revocation_endpoint"

    fun performAutoDiscovery(
        discoveryUri: Uri,
        environment: Int,
        callback: (Result<ClientEndpointsConfiguration>) -> Unit
    ) {
        // The connection builder opens each discovery URL as an HttpsURLConnection.
        AuthorizationServiceConfiguration.fetchFromUrl(
            discoveryUri,
            { serviceConfiguration, authorizationException ->
                deliverDiscoveryResult(callback, environment, serviceConfiguration, authorizationException)
            },
            { uri -> URL(uri.toString()).openConnection() as HttpsURLConnection }
        )
    }

    private fun deliverDiscoveryResult(
        callback: (Result<ClientEndpointsConfiguration>) -> Unit,
        environment: Int,
        serviceConfiguration: AuthorizationServiceConfiguration?,
        authorizationException: AuthorizationException?
    ) {
        // The AppAuth error is checked first, so any configuration that arrives with it is
        // ignored.
        when {
            authorizationException != null -> {
                callback.invoke(Result.failure(SSOServiceException.autodiscoveryEx(authorizationException.errorDescription, authorizationException)))
            }
            serviceConfiguration?.discoveryDoc == null -> {
                callback.invoke(Result.failure(SSOServiceException.autodiscoveryEx("discoveryDoc is null", authorizationException)))
            }
            else -> {
                // Exceptions thrown while building, such as the IllegalStateException for
                // malformed scopes, reach the callback unchanged rather than as
                // SSOServiceException.
                val result = try {
                    Result.success(generateClientConfiguration(serviceConfiguration, environment))
                } catch (ex: Exception) {
                    Result.failure(ex)
                }
                callback.invoke(result)
            }
        }
    }

    /**
     * Builds the client endpoints configuration from the discovery result. A discovery document
     * whose supported scopes do not contain [CHATTER_API] is treated as China.
     */
    @Throws(SSOServiceException::class)
    fun generateClientConfiguration(
        serviceConfiguration: AuthorizationServiceConfiguration,
        environment: Int
    ): ClientEndpointsConfiguration {
        val tokenEndpoint = serviceConfiguration.tokenEndpoint.toString()
        val authorizationEndpoint = serviceConfiguration.authorizationEndpoint

        val authorityHost = "${authorizationEndpoint.scheme}://${authorizationEndpoint.authority}"

        val authorizationEndpointString = authorizationEndpoint.toString()
        val discoveryDoc = serviceConfiguration.discoveryDoc
            ?: throw SSOServiceException.autodiscoveryEx("discoveryDoc is null", null)
        // Null means the document lists no scopes_supported; a value that is not an array, or a
        // JSONException while reading it, throws IllegalStateException.
        val scopes: List<String>? = try {
            val scopesJson = discoveryDoc.docJson
            if (scopesJson.has("scopes_supported")) {
                val scopesSupported = scopesJson.get("scopes_supported")
                if (scopesSupported !is JSONArray) {
                    throw IllegalStateException("scopes_supported does not contain the expected JSON array")
                }
                val scopeList = mutableListOf<String>()
                for (i in 0 until scopesSupported.length()) {
                    scopeList.add(scopesSupported.getString(i))
                }
                scopeList
            } else {
                null
            }
        } catch (e: JSONException) {
            throw IllegalStateException("unexpected JSONException", e)
        }
        // No scope list, or a list without CHATTER_API, counts as China: with no list, null !=
        // true is true, while [openid, chatter_api] gives false.
        val isChina = scopes?.contains(CHATTER_API) != true
        val userInfoEndpoint = getUserInfoEndpoint(discoveryDoc, authorityHost, isChina)
        val revocationEndpoint = getRevokeEndpoint(discoveryDoc, authorityHost, isChina)

        SEIDMSLog.verbose(
            """[$TAG] authorityHost=$authorityHost
                    discoveryAuthorizationEndpoint=$authorizationEndpoint
                    revokeEndpoint=$revocationEndpoint
                    tokenEndpoint=$tokenEndpoint
                    isChina=$isChina
                    userInfoEndpoint=$userInfoEndpoint
                    """.trimIndent()
        )

        // Arguments are positional, so their order must match the ClientEndpointsConfiguration
        // constructor.
        return ClientEndpointsConfiguration(
            authorityHost,
            authorizationEndpointString,
            revocationEndpoint,
            tokenEndpoint,
            userInfoEndpoint,
            isChina,
            environment
        )
    }

    private fun getUserInfoEndpoint(
        discoveryDoc: AuthorizationServiceDiscovery?,
        authorityHost: String,
        isChina: Boolean
    ): String =
        discoveryDoc?.userinfoEndpoint?.toString()
            ?: "$authorityHost${if (isChina) CHINA_USER_INFO_ENDPOINT_SUFFIX else GLOBAL_USER_INFO_ENDPOINT_SUFFIX}"

    private fun getRevokeEndpoint(
        discoveryDoc: AuthorizationServiceDiscovery?,
        authorityHost: String,
        isChina: Boolean
    ) = try {
        // getString throws JSONException when the key is absent; the catch turns that into null,
        // so the elvis below supplies the suffix-based default.
        discoveryDoc?.docJson?.getString(REVOCATION_ENDPOINT_KEY)
    } catch (e: JSONException) {
        SEIDMSLog.error("[$TAG] $REVOCATION_ENDPOINT_KEY parameter not found")
        null
    } ?: "$authorityHost${if (isChina) CHINA_REVOKE_ENDPOINT_SUFFIX else GLOBAL_REVOKE_ENDPOINT_SUFFIX}"
}
