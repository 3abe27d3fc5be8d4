/*
 * Signs a user in to the web SSO session with an existing access token, then trades the resulting
 * authorization code for fresh tokens. runSSOAndSaveAccount builds an AppAuth authorization
 * request and gets a session cookie from prepareSSOCookie. callSSOWebPageRequest and
 * followSSORedirections then call each other, one HTTP hop at a time, until a redirection to the
 * app redirect URL appears in a Location header or in the page body. performSSOTokenExchange
 * parses that URL and runs the AppAuth token request. authStateToSSOAuthStateResult turns the
 * final AuthState into a stored token, a Result and an auth state event.
 */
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
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.Headers
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.net.HttpCookie
import java.util.Objects
import java.util.regex.Pattern
import kotlin.Result

/**
 * Holds no mutable state, so concurrent SSO flows share nothing but the constants below.
 */
object SSOHelper {

    /**
     * Used as the error field of every AuthorizationException built from an HTTP or redirection
     * failure in this flow.
     */
    private const val SSO_FAILED_ERROR = "SSO request failed"

    private const val TAG = "SSOHelper"

    /**
     * A page body must contain this name before findWebSSOLocationRedirection looks for a
     * JavaScript redirection in it.
     */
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
        // The cookie is scoped to the domain of the authorization endpoint, so it is the one the
        // authorize request will carry.
        val endpointDomainName = URLUtils.getDomainName(endpointsConfiguration.authorizationEndpoint)
        // In China the access token is not sent as the cookie value; it is first traded for an
        // iPlanetDirectoryPro value by a POST call.
        if (endpointsConfiguration.isChina) {
            getIPlanetDirectoryPro(
                endpointsConfiguration.authority,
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
                // Any failure, network or parsing, is wrapped in an AuthorizationException with
                // code 0, so callers can cast the failure to that type.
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
            // Outside China the access token itself becomes the value of a "sid" cookie, and the
            // callback runs synchronously.
            val ssoCookie = createSSOCookie(
                "sid",
                accessToken,
                endpointDomainName
            )
            callback(Result.success(ssoCookie))
        }
    }

    /**
     * Calls back with the AuthState once the account is created, with the error AuthState if SSO
     * fails, or with null if SSO succeeds but account creation fails.
     */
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
            Uri.parse(endpointsConfiguration.authorizationEndpoint),
            Uri.parse(endpointsConfiguration.tokenEndpoint))
        // Response type "code" requests an authorization code, which performSSOTokenExchange later
        // trades for tokens.
        val authRequestBuilder = AuthorizationRequest.Builder(
            authEndpoints,
            clientCredential.clientId,
            "code",
            Uri.parse(clientCredential.redirectUrl)
        )
        // Only the China configuration sets a scope; other requests carry none.
        if (endpointsConfiguration.isChina) {
            authRequestBuilder.setScope("openid profile uid web")
        }
        val authRequest = authRequestBuilder.build()

        // Try to retrieve the SSO Cookie and process the reponse page
        prepareSSOCookie(
            accessToken,
            endpointsConfiguration
        ) { result ->
            result.onSuccess { ssoCookie ->
                val webPageHeaders = Headers.Builder().apply {
                    // Only name=value is sent, because a request Cookie header carries no domain
                    // or path attributes.
                    add("Cookie", "${ssoCookie.name}=${ssoCookie.value}")
                }.build()
                val authorizeUrl = authRequest.toUri()
                // The first hop targets the authorize URI built from the request, so its state and
                // other parameters match what performSSOTokenExchange parses later.
                callSSOWebPageRequest(
                    activity,
                    authRequest,
                    authorizeUrl.toString(),
                    webPageHeaders,
                    clientCredential
                ) { authState ->
                    if (authState.authorizationException == null)
                        // The account is created only when SSO produced no exception; its success
                        // or failure decides between passing on authState and passing null.
                        AuthenticatorHelper.createNewAccount(
                            authState = authState,
                            endpointsConfiguration = endpointsConfiguration,
                            cred = clientCredential,
                            activity = activity) { accountResult ->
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
            // prepareSSOCookie fails only with an AuthorizationException built by
            // createAuthorizationError, so this cast matches every failure it reports.
            result.exceptionOrNull()?.let {
                callback(
                    createAuthStateWithError(it as AuthorizationException)
                )
            }
        }
    }

    private fun callSSOWebPageRequest(context: Context, authRequest: AuthorizationRequest,
          authorizeUrl: String, headers: Headers,
          clientCredential: BaseCredential, ssoPerformedCallback: (AuthState) -> Unit) {
        // The cookie is attached only when the target host lies in the authorization request's
        // domain; other hops get empty headers.
        val requestHeaders = if (isWithinSSODomain(authorizeUrl, authRequest))
            headers
        else
            Headers.Builder().build()
        // The original headers, not requestHeaders, are passed on, so the domain check runs again
        // for every later hop.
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

    /**
     * For example, with domain example.com, hosts example.com and sso.example.com match, but
     * otherexample.com does not, because a subdomain must end with ".example.com". A URL without a
     * host, or an empty domain, never matches.
     */
    private fun isWithinSSODomain(url: String, authRequest: AuthorizationRequest): Boolean {
        val host = Uri.parse(url).host?.lowercase() ?: return false
        val domain = URLUtils.getDomainName(authRequest.toUri().toString()).trimStart('.').lowercase()
        return domain.isNotEmpty() && (host == domain || host.endsWith(".$domain"))
    }

    fun followSSORedirections(context: Context, response: Response, authRequest: AuthorizationRequest,
         headers: Headers, clientCredential: BaseCredential,
         ssoPerformedCallback: (AuthState) -> Unit) {
        val redirectUrl = clientCredential.redirectUrl
        // OkHttp lets a body be read once, so the string is read here and reused by both pattern
        // searches below.
        val body = response.body?.string() ?: ""
        SEIDMSLog.verbose("followSSORedirections body: $body")
        var linkRedirectionUri: String? = null
        // A redirection to the app redirect URL carries the authorization response,
        // any other redirection is followed as a web page
        var locationRedirectionUri: String? = if (response.isRedirect) {
            // A Location header starting with the app redirect URL ends the hop loop; any other
            // location is kept as the next web hop.
            val location = response.header("location")
            if (location != null && location.startsWith(redirectUrl)) {
                linkRedirectionUri = location
                null
            } else
                location
        } else {
            null
        }
        // A missing or empty link from the headers falls back to the first app redirect URL found
        // in the page body.
        if (linkRedirectionUri.isNullOrEmpty())
            linkRedirectionUri = findAppSSORedirection(body, clientCredential)
        // An app link takes priority over any web redirection found in the same response.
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
            // A page without a Location header may still redirect through a JavaScript call in its
            // body.
            if (locationRedirectionUri == null || locationRedirectionUri.isEmpty())
                locationRedirectionUri = findWebSSOLocationRedirection(body)
            // The error carries the last HTTP status and the full body, so the page that stopped
            // the loop can be seen.
            if (locationRedirectionUri.isNullOrEmpty()) {
                ssoPerformedCallback(
                    createAuthStateWithError(
                        code = response.code,
                        error = SSO_FAILED_ERROR,
                        errorDescription = "No redirections " +
                                "and matches not found for redirectUri [$redirectUrl] in body:\n$body"
                    )
                )
            } else {
                // Each web redirection starts a new GET hop, which repeats until an app link or an
                // error ends it.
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
            "${clientCredential.redirectUrl}?" +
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
                                response: Response,
                                authRequest: AuthorizationRequest,
                                clientCredential: BaseCredential,
                                ssoPerformedCallback: (AuthState) -> Unit
    ) {
        // Parse authorization response
        val authResponseBuilder = AuthorizationResponse.Builder(authRequest)
        authResponseBuilder.fromUri(Uri.parse(redirectLocationUri))
        val authResponse = authResponseBuilder.build()
        // A redirect without a code yields an error AuthState, whose description is the "error"
        // parameter or else the text of the HTTP response.
        if (authResponse.authorizationCode == null) {
            val error = authResponse.additionalParameters["error"] ?: response.toString()
            ssoPerformedCallback(createAuthStateWithError(
                code = response.code, error = SSO_FAILED_ERROR,
                errorDescription = error))
            return
        }
        // If success, prepare token request
        val clientAuthentication = SSOClientAuthentication.getClientAuthentication(
            clientSecret = clientCredential.clientSecret,
            clientAuthenticationType = clientCredential.clientAuthenticationType
        )
        // The exchange request comes from the parsed response, so it carries the code and redirect
        // URI of the original request; AuthenticatorHelper.removeScope adjusts it for the
        // configuration before sending.
        val tokenRequest = AuthenticatorHelper.removeScope(authResponse.createTokenExchangeRequest(), authRequest.configuration)

        // Bind the custom tabs service of the selected browser while the request runs
        val authorizationService = AuthorizationService(context)
        // Time to send the request
        SEIDMSLog.debug("Initiating code exchange request to ${tokenRequest.configuration.tokenEndpoint}")
        authorizationService.performTokenRequest(
            tokenRequest,
            clientAuthentication,
            { tokenResponse, authException ->
                if (tokenResponse != null)
                    SEIDMSLog.debug("SSO exchange token success")
                else if (authException != null)
                    SEIDMSLog.error("SSO exchange token failed: $authException")
                // The AuthState starts from the authorization response, and update stores either
                // the token response or the exception, so the callback always gets exactly one
                // AuthState.
                val authState = AuthState(authResponse, null)
                authState.update(tokenResponse, authException)
                ssoPerformedCallback(authState)
            })
        // This runs as soon as the request is queued, without waiting for the token response.
        authorizationService.dispose()
    }

    private fun getIPlanetDirectoryPro(endpointsAuthority: String,
             accessToken: String, callback: (Result<String>) -> Unit) {
        // The POST has an empty body, with Content-Length 0 set to match, and the access token is
        // sent as a Bearer credential.
        val body = byteArrayOf().toRequestBody(null, 0, 0)
        val iPlanetDirProHeaders = Headers.Builder().apply {
            add("Content-Length", "0")
            add("Authorization", "Bearer $accessToken")
        }.build()
        OkHttpHelper.post("$endpointsAuthority/services/apexrest/oauth2iplanet",
            headers = iPlanetDirProHeaders, payload = body) { result ->
            result.onSuccess { response ->
                try {
                    val responseBodyString = response.body?.string() ?: ""
                    // A missing body becomes "", so an empty, non-JSON or keyless response throws
                    // here and is reported as a failure instead of escaping the callback.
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
     * Path "/" and version 0 by default, so the cookie applies to the whole domain.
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
        // Every error built here uses type 1, carries no error URI, and keeps the cause when one
        // is given.
        return AuthorizationException(
            1,
            code,
            error,
            errorDescription,
            null,
            cause)
    }

    /**
     * Builds an AuthState that holds only the given exception, with no authorization response.
     */
    private fun createAuthStateWithError(authEx: AuthorizationException): AuthState {
        return AuthState(null, authEx)
    }

    fun authStateToSSOAuthStateResult(context: Context, authState: AuthState,
                                      clientEndpointsJson: String): Result<SSOAuthStateToken> {
        // Deserialization errors and anything thrown by the overload below become a failed Result
        // instead of an exception.
        return try {
            val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(clientEndpointsJson)
            authStateToSSOAuthStateResult(context, authState, clientEndpoints)
        }
        catch (e: Exception) {
            Result.failure(SSOServiceException.fromException(e))
        }
    }

    fun authStateToSSOAuthStateResult(context: Context, authState: AuthState,
                                      clientEndpointsConfiguration: ClientEndpointsConfiguration): Result<SSOAuthStateToken> {
        // Stays empty unless an ID token's profile is stored, so failure events carry an empty
        // payload.
        var extraPayload = mutableMapOf<String, Any?>()
        if (authState.authorizationException != null) {
            EventDataHelper.generateAuthStateChangedEvent(extraPayload, authState)
            // An exception in the AuthState is reported as is; the tokens it holds are not
            // checked.
            return Result.failure(SSOServiceException.fromException(authState.authorizationException!!))
        }
        return if (!authState.accessToken.isNullOrEmpty()) { // Success
            val token = SSOAuthStateToken(
                authState.accessToken!!, authState.idToken, authState.refreshToken)
            // The old profile is removed before the new cookie and token are stored, so a token
            // without an ID token leaves no stale profile behind.
            ProfileStorage.apply {
                removeProfileFromCIAMPreferences(context)
                storeCookieIntoCIAMPreferences(context, clientEndpointsConfiguration, "/", 0, true)
                storeTokenIntoCIAMPreferences(context, token)
                if (token.idToken != null)
                    // The stored profile's map becomes the event payload, so listeners get the
                    // profile with the state change.
                    extraPayload = storeProfileIntoCIAMPreferences(token.idToken, context).toMutableMap()
                else
                    SEIDMSLog.warn("no idToken found")
            }
            EventDataHelper.generateAuthStateChangedEvent(extraPayload, authState)
            Result.success(token)
        } else {
            // The state change event is sent even when no access token was issued.
            EventDataHelper.generateAuthStateChangedEvent(extraPayload, authState)
            Result.failure(SSOServiceException.fromException(
                SEAuthentModuleException("accessToken is null")
            ))
        }
    }

    /**
     * For example, a sid cookie with value abc, domain example.com and path / gives "sid=abc;
     * domain=example.com; path=/; secure".
     */
    fun createCookieString(httpCookie: HttpCookie) : String {
        return "${httpCookie.name}=${httpCookie.value}; " +
                "domain=${httpCookie.domain}; path=${httpCookie.path}; secure"
    }

}
