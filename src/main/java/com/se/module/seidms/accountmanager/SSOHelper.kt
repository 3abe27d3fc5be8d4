package com.se.module.seidms.accountmanager

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.helpers.EventDataHelper
import com.se.module.seidms.helpers.OkHttpHelper
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.BaseCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.profile.ProfileStorage
import com.se.module.seidms.utils.URLUtils
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONObject
import p1.a1_2
import te.f_2
import te.g
import ue.d_2
import xe.o_2
import xe.v_2
import xe.x_2
import java.net.HttpCookie
import java.util.Objects
import java.util.regex.Pattern
import kotlin.Result

object SSOHelper {

    private const val SSO_FAILED_ERROR = "SSO request failed"

    private const val TAG = "SSOHelper"

    private const val REDIRECT_ON_LOAD_JS_FUNCTION_NAME = "redirectOnLoad"

    /**
     * Generate the SSO HttpCookie
     * @param accessToken Used as cookie value, or to request the iPlanetDirectoryPro value in China
     * @param endpointsConfiguration Need to get authorization endpoint -> sid cookie domain name
     * @param callback Receives the SSO HttpCookie or the failure
     */
    fun prepareSSOCookie(
        accessToken: String, endpointsConfiguration: ClientEndpointsConfiguration,
        callback: (Result<HttpCookie>) -> Unit) {
        // The cookie domain comes from the authorization endpoint in both branches, so the sid
        // cookie and the iPlanetDirectoryPro cookie are scoped to the same host.
        val endpointDomainName = URLUtils.getDomainName(endpointsConfiguration.getAuthorizationEndpoint())
        // This branch needs a POST before the callback can run, so the callback fires later on the
        // HTTP callback. The other branch calls back at once, on the caller's thread.
        if (endpointsConfiguration.isChina()) {
            getIPlanetDirectoryPro(
                endpointsConfiguration.getAuthority(),
                accessToken
            ) { result ->
                result.onSuccess { iPlanetDirectoryPro ->
                    val ssoCookie = createSSOCookie(
                        "iPlanetDirectoryPro",
                        iPlanetDirectoryPro,
                        endpointDomainName
                    )
                    callback(Result.success(ssoCookie))
                }
                // Only one of onSuccess or exceptionOrNull applies, so the callback runs exactly
                // once. The failure is always an AuthorizationException, which the cast in
                // runSSOAndSaveAccount relies on.
                result.exceptionOrNull()?.let {
                    callback(
                        Result.failure(
                            createAuthorizationError(
                                code = 0,
                                error = "Failed to get iPlanetDirectoryPro from oauth2iplanet endpoint",
                                errorDescription = it.message,
                                cause = it
                            )
                        )
                    )
                }
            }
        } else {
            val ssoCookie = createSSOCookie(
                "sid",
                accessToken,
                endpointDomainName
            )
            callback(Result.success(ssoCookie))
        }
    }

    fun runSSOAndSaveAccount(
        activity: Activity, accessToken: String, clientCredential: BaseCredential,
        endpointsConfiguration: ClientEndpointsConfiguration, callback: (AuthState?) -> Unit ) {
        // Analytics
        SEBusAnalytics.logEvent(
            "seidms",
            "AUTH_SSO", Bundle(),
            AuthentModule.getInstance())

        // Create a new AppAuth AuthorizationRequest for SSO
        val authEndpoints = AuthorizationServiceConfiguration(
            Uri.parse(endpointsConfiguration.getAuthorizationEndpoint()),
            Uri.parse(endpointsConfiguration.getTokenEndpoint()))
        val authRequestBuilder = f_2.a_2(
            authEndpoints,
            clientCredential.getClientId(),
            "code",
            Uri.parse(clientCredential.getRedirectUrl())
        )
        // The extra scopes are requested only for the China endpoints.
        if (endpointsConfiguration.isChina()) {
            authRequestBuilder.b("openid profile uid web")
        }
        val authRequest = authRequestBuilder.a()

        // Try to retrieve the SSO Cookie and process the reponse page
        prepareSSOCookie(
            accessToken,
            endpointsConfiguration
        ) { result ->
            result.onSuccess { ssoCookie ->
                val webPageHeaders = o_2.a_2().apply {
                    // Only name=value goes into the header. The cookie's domain and path
                    // attributes are not sent.
                    a("Cookie", "${ssoCookie.name}=${ssoCookie.value}")
                }.c()
                val authorizeUrl = authRequest.d()
                callSSOWebPageRequest(
                    activity,
                    authRequest,
                    authorizeUrl.toString(),
                    webPageHeaders,
                    clientCredential
                ) { authState ->
                    if (authState != null && authState.g_2 == null)
                        // When the account cannot be created, the caller receives null instead of
                        // the AuthState, even though the token exchange succeeded.
                        AuthenticatorHelper.createNewAccount(
                            authStateResult = authState,
                            endpointsConfig = endpointsConfiguration,
                            clientCredential = clientCredential,
                            args = activity) { accountResult ->
                            accountResult.onSuccess {
                                callback(authState)
                            }
                            accountResult.exceptionOrNull()?.let {
                                callback(null)
                            }
                        }
                    else
                        callback(authState)
                }
            }
            // The cast holds because prepareSSOCookie only fails with errors built by
            // createAuthorizationError.
            result.exceptionOrNull()?.let {
                callback(
                    createAuthStateWithError(it as AuthorizationException)
                )
            }
        }
    }

    private fun callSSOWebPageRequest(context: Context, authRequest: f_2,
          authorizeUrl: String, headers: o_2,
          clientCredential: BaseCredential, ssoPerformedCallback: (AuthState) -> Unit) {
        // The SSO cookie is sent only to hosts in the SSO domain; other hosts get empty headers.
        // The full headers are still passed on, so a later redirection back into the domain
        // carries the cookie again.
        val requestHeaders = if (isWithinSSODomain(authorizeUrl, authRequest))
            headers
        else
            o_2.a_2().c()
        OkHttpHelper.get(authorizeUrl, headers = requestHeaders) { result ->
            result.onSuccess { response ->
                followSSORedirections(context,
                    response, authRequest, headers,
                    clientCredential, ssoPerformedCallback)
            }
            result.exceptionOrNull()?.let {
                ssoPerformedCallback(
                    createAuthStateWithError(
                        code = 0,
                        error = SSO_FAILED_ERROR,
                        errorDescription = "[$TAG] SSO failed: $it"
                    )
                )
            }
        }
    }

    private fun isWithinSSODomain(url: String, authRequest: f_2): Boolean {
        val host = Uri.parse(url).host?.lowercase() ?: return false
        val domain = URLUtils.getDomainName(authRequest.d().toString()).trimStart('.').lowercase()
        // Example: ".example.com" becomes "example.com". "login.example.com" matches, but
        // "otherexample.com" does not, because the suffix must include the dot. An empty domain
        // never matches.
        return domain.isNotEmpty() && (host == domain || host.endsWith(".$domain"))
    }

    fun followSSORedirections(context: Context, response: x_2, authRequest: f_2,
         headers: o_2, clientCredential: BaseCredential,
         ssoPerformedCallback: (AuthState) -> Unit) {
        val redirectUrl = clientCredential.getRedirectUrl()
        // The body can be read only once. A missing body becomes "", so both body scans then find
        // nothing.
        val body = response.x?.string() ?: ""
        SEIDMSLog.verbose("followSSORedirections body: $body")
        var linkRedirectionUri: String? = null
        // A redirection to the app redirect URL carries the authorization response,
        // any other redirection is followed as a web page
        var locationRedirectionUri: String? = if (response.j()) {
            val location = response.c("location")
            if (location != null && location.startsWith(redirectUrl)) {
                linkRedirectionUri = location
                null
            } else
                location
        } else {
            null
        }
        // A Location header pointing to the app redirect URL takes precedence over any match in
        // the body.
        if (linkRedirectionUri.isNullOrEmpty())
            linkRedirectionUri = findAppSSORedirection(body, clientCredential)
        if (linkRedirectionUri != null && linkRedirectionUri.isNotEmpty()) {
            performSSOTokenExchange(
                context,
                redirectLocationUri = linkRedirectionUri,
                response,
                authRequest,
                clientCredential,
                ssoPerformedCallback
            )
        } else {
            // A Location header takes precedence over a JavaScript redirection found in the body.
            if (locationRedirectionUri == null || locationRedirectionUri.isEmpty())
                locationRedirectionUri = findWebSSOLocationRedirection(body)
            if (locationRedirectionUri.isNullOrEmpty()) {
                ssoPerformedCallback(
                    createAuthStateWithError(
                        code = response.u,
                        error = SSO_FAILED_ERROR,
                        errorDescription = "No redirections " +
                                "and matches not found for redirectUri [$redirectUrl] in body:\n$body"
                    )
                )
            } else {
                // Each step issues a new GET. The loop ends only when a page yields the app
                // redirect URL, yields no redirection at all, or a request fails.
                callSSOWebPageRequest(
                    context,
                    authRequest,
                    authorizeUrl = locationRedirectionUri,
                    headers, clientCredential, ssoPerformedCallback)
            }
        }
    }

    private fun findAppSSORedirection(body: String?, clientCredential: BaseCredential): String? {
        val redirectPattern = Pattern.compile(
            "${clientCredential.getRedirectUrl()}?" +
                    "[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*" +
                    "[-a-zA-Z0-9+&@#/%=~_|]"
        )
        val matcher = redirectPattern.matcher(body)
        return if (matcher.find())
            matcher.toMatchResult().group()
        else
            null
    }

    fun findWebSSOLocationRedirection(body: String?): String? {
        // Only pages that mention redirectOnLoad are scanned for a JavaScript redirection.
        if (body == null || !body.contains(REDIRECT_ON_LOAD_JS_FUNCTION_NAME))
            return null
        val redirectJsPattern = Pattern.compile(
            "window.location.replace\\('*(.*)'\\);"
        )
        val matcher = redirectJsPattern.matcher(body)
        return if (matcher.find())
            matcher.toMatchResult().group(1)
        else
            null
    }

    fun performSSOTokenExchange(context: Context, redirectLocationUri: String,
                                response: x_2,
                                authRequest: f_2,
                                clientCredential: BaseCredential,
                                ssoPerformedCallback: (AuthState) -> Unit
    ) {
        // Parse authorization response
        val authResponseBuilder = g.a_2(authRequest)
        authResponseBuilder.b(Uri.parse(redirectLocationUri))
        val authResponse = authResponseBuilder.a()
        if (authResponse.g_2 == null) {
            // The redirect's "error" parameter is used when present. Otherwise the error falls
            // back to the HTTP response's string form.
            val error = authResponse.l["error"] ?: response.toString()
            ssoPerformedCallback(createAuthStateWithError(
                code = response.u, error = SSO_FAILED_ERROR,
                errorDescription = error))
            return
        }
        // If success, prepare token request
        val clientAuthentication = SSOClientAuthentication.getClientAuthentication(
            clientSecret = clientCredential.getClientSecret(),
            authenticationType = clientCredential.getClientAuthenticationType()
        )
        // The scope is removed from the token request built from the authorization response.
        val tokenRequest = AuthenticatorHelper.removeScope(authResponse.k(), authRequest.a)

        val authConfiguration = te.b_2.c
        // Throws NullPointerException rather than starting the exchange without a configuration.
        Objects.requireNonNull(authConfiguration)
        // Bind the custom tabs service of the selected browser while the request runs
        val cacheSession = ue.c_2.a(context, c5.b_2.F)
        val customTabsHelper = d_2(context)
        cacheSession?.let {
            if (it.d)
                customTabsHelper.a(it.a)
        }
        // Time to send the request
        we.a_2.a(
            "Initiating code exchange request to %s",
            tokenRequest.a.b
        )
        // The callback always receives an AuthState built from the authorization response and then
        // updated with either the token response or the exception.
        AuthorizationService.TokenRequestTask(
            tokenRequest,
            clientAuthentication, authConfiguration.a, a1_2.x,
            { tokenResponse, authException ->
                if (tokenResponse != null)
                    SEIDMSLog.debug("SSO exchange token success: ${tokenResponse.c}")
                else if (authException != null)
                    SEIDMSLog.error("SSO exchange token failed: $authException")
                val authState = AuthState(authResponse, null)
                authState.e(tokenResponse, authException)
                ssoPerformedCallback(authState)
            },
            authConfiguration.b).execute()
        // This runs as soon as execute() has queued the task, without waiting for the token
        // response.
        customTabsHelper.b()
    }

    private fun getIPlanetDirectoryPro(endpointsAuthority: String,
             accessToken: String, callback: (Result<String>) -> Unit) {
        // The endpoint takes an empty POST body. Content-Length is set to 0 explicitly to match
        // it.
        val body = v_2.Companion.c(byteArrayOf(), null, 0, 0)
        val iPlanetDirProHeaders = o_2.a_2().apply {
            a("Content-Length", "0")
            a("Authorization", "Bearer $accessToken")
        }.c()
        OkHttpHelper.post("$endpointsAuthority/services/apexrest/oauth2iplanet",
            headers = iPlanetDirProHeaders, body = body) { result ->
            result.onSuccess { response ->
                try {
                    val responseBodyString = response.x?.string() ?: ""
                    // A body that is not JSON, or that lacks the key, throws here and is reported
                    // as a failure.
                    val iPlanetDirectoryPro = JSONObject(responseBodyString).getString("iPlanetDirectoryPro")
                    callback(Result.success(iPlanetDirectoryPro))
                } catch (parseError: Exception) {
                    callback(Result.failure(parseError))
                }
            }
            result.exceptionOrNull()?.let {
                callback(Result.failure(it))
            }
        }
    }

    /**
     * The defaults give path "/" and cookie version 0.
     */
    fun createSSOCookie(name: String, value: String,
         domain: String, path: String = "/", version: Int = 0): HttpCookie {
        val httpCookie = HttpCookie(name, value)
        httpCookie.domain = domain
        httpCookie.path = path
        httpCookie.version = version
        return httpCookie
    }

    private fun createAuthStateWithError(
        code: Int,
        error: String,
        errorDescription: String,
        cause: Throwable? = null)
        : AuthState {
        return AuthState(null,
            createAuthorizationError(code, error, errorDescription, cause))
    }

    private fun createAuthorizationError(
        code: Int,
        error: String,
        errorDescription: String?,
        cause: Throwable? = null)
            : AuthorizationException {
        return AuthorizationException(
            1,
            code,
            error,
            errorDescription,
            null,
            cause)
    }

    private fun createAuthStateWithError(authEx: AuthorizationException): AuthState {
        return AuthState(null, authEx)
    }

    fun authStateToSSOAuthStateResult(context: Context, authState: AuthState,
                                      clientEndpointsJson: String): Result<SSOAuthStateToken> {
        return try {
            // A malformed endpoints JSON becomes a failed Result instead of an exception.
            val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(clientEndpointsJson)
            authStateToSSOAuthStateResult(context, authState, clientEndpoints)
        }
        catch (e: Exception) {
            Result.failure(SSOServiceException.fromException(e))
        }
    }

    fun authStateToSSOAuthStateResult(context: Context, authState: AuthState,
                                      clientEndpointsConfiguration: ClientEndpointsConfiguration): Result<SSOAuthStateToken> {
        var extraPayload = mutableMapOf<String, Any>()
        // In the error branch the event is still generated, with an empty payload.
        if (authState.g_2 != null) {
            EventDataHelper.generateAuthStateChangedEvent(extraPayload, authState)
            return Result.failure(SSOServiceException.fromException(authState.g_2!!))
        }
        return if (!authState.a().isNullOrEmpty()) { // Success
            val token = SSOAuthStateToken(
                authState.a()!!, authState.b(), authState.a)
            // The old profile is removed before the new cookie, token and profile are stored.
            // Without an ID token the profile stays removed and the event payload stays empty.
            ProfileStorage.apply {
                removeProfileFromCIAMPreferences(context)
                storeCookieIntoCIAMPreferences(context, clientEndpointsConfiguration, "/", 0, true)
                storeTokenIntoCIAMPreferences(context, token)
                if (token.getIdToken() != null)
                    extraPayload = storeProfileIntoCIAMPreferences(token.getIdToken(), context)
                else
                    SEIDMSLog.warn("no idToken found")
            }
            EventDataHelper.generateAuthStateChangedEvent(extraPayload, authState)
            Result.success(token)
        } else {
            EventDataHelper.generateAuthStateChangedEvent(extraPayload, authState)
            Result.failure(SSOServiceException.fromException(
                SEAuthentModuleException("accessToken is null")
            ))
        }
    }

    /**
     * Example: "sid=abc; domain=.example.com; path=/; secure".
     */
    fun createCookieString(httpCookie: HttpCookie) : String {
        return "${httpCookie.name}=${httpCookie.value}; " +
                "domain=${httpCookie.domain}; path=${httpCookie.path}; secure"
    }

}
