/*
 * Runs an OpenID Connect login or a logout inside a transparent activity and hands the outcome
 * back to the caller as an activity result. For login, onCreate reads the credential and extra
 * parameters from the intent. It then either reuses an existing account through SSO, or runs
 * autodiscovery, builds an AppAuth authorization request and opens it in a custom tab. When the
 * custom tab result arrives, the code is exchanged for tokens, an account is stored, and the
 * activity finishes with a kotlin.Result under ARG_AUTH_STATE. For logout, onResume starts
 * performLogout once: it reads the stored endpoints, runs the logout request through the
 * AccountManager and may show the logout page; the next onResume finishes. mClientCredential,
 * mEndpointsConfiguration and mCustomTabColor are shared by these paths and survive recreation
 * through onSaveInstanceState.
 */
package com.se.module.seidms.activities

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.OperationCanceledException
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.CookieConsentOption
import com.se.module.seidms.R
import com.se.module.seidms.accountmanager.AuthenticatorHelper
import com.se.module.seidms.accountmanager.SSOClientAuthentication
import com.se.module.seidms.accountmanager.SSOHelper
import com.se.module.seidms.accountmanager.SdkCredentials
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.helpers.AutoDiscoveryHelper
import com.se.module.seidms.helpers.CustomTabHelper
import com.se.module.seidms.helpers.EventDataHelper
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.profile.ProfileStorage
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import kotlin.Result
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import org.json.JSONException
import org.json.JSONObject
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.Preconditions
import net.openid.appauth.browser.CustomTabManager
import java.util.LinkedHashMap
import java.util.Objects

/**
 * Result contract: login success and login error both use RESULT_OK, with the outcome inside the
 * ARG_AUTH_STATE Result. Logout success uses RESULT_OK with no data. A login or logout
 * cancellation uses RESULT_CANCELED.
 */
internal class ResultManagerActivity : AppCompatActivity() {
    /**
     * Set only when restoring from saved state or after the autodiscovery run inside the custom
     * tab result handler. performAutodiscoveryAndContinueLogin does not store it, so on a fresh
     * instance the result handler finds null and runs autodiscovery again.
     */
    private var mEndpointsConfiguration: ClientEndpointsConfiguration? = null
    /**
     * Must be assigned in onCreate, from the intent or from saved state, before any login, logout
     * or save method reads it. Reading it unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mClientCredential: ClientCredential

    /**
     * Kept so that onResume can dispose the manager when the user comes back from the logout page.
     */
    private var mCustomTabManager: CustomTabManager? = null
    /**
     * Toolbar color for both custom tabs. It defaults to white when the intent carries no color
     * and is restored from saved state.
     */
    private var mCustomTabColor: Int = Color.WHITE

    /**
     * Stays false until the first onResume of a logout run. After that, any later onResume
     * (returning from the logout tab) finishes the logout instead of starting it again.
     */
    private var mLogoutStarted: Boolean = false
    /**
     * Read from the intent only on first creation and not written to saved state, so a recreated
     * instance has it false and never enters the logout branch of onResume.
     */
    private var isPerformLogout: Boolean = false

    // custom tab result
    private val customTabLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_CANCELED) {
                // The user closed the tab or pressed back; the activity finishes cancelled with no
                // result data.
                handleAuthCancelled()
                return@registerForActivityResult
            }

            // A non-cancelled result with no intent carries no AppAuth payload to read, so it is
            // reported as an error.
            if (result.data == null) {
                handleAuthCompletedWithError(
                    SEAuthentModuleException("Custom tab result data is null")
                )
                return@registerForActivityResult
            }

            // read the authorization response from the result intent
            val data = result.data!!
            // AppAuth returns the authorization response as a JSON string under this extra. When
            // the extra is absent, the response is null, which is the case when only an exception
            // is returned.
            val response: AuthorizationResponse? = if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                null
            } else {
                try {
                    val stringExtra = data.getStringExtra("net.openid.appauth.AuthorizationResponse")
                    AuthorizationResponse.jsonDeserialize(JSONObject(stringExtra))
                } catch (e: JSONException) {
                    // Malformed JSON is rethrown as IllegalArgumentException out of this callback
                    // instead of being routed through handleAuthCompletedWithError.
                    throw IllegalArgumentException("Intent contains malformed auth response", e)
                }
            }

            // read the authorization exception from the result intent
            val dataEx: AuthorizationException? =
                if (!data.hasExtra("net.openid.appauth.AuthorizationException")) {
                    null
                } else {
                    try {
                        val stringExtra = data.getStringExtra("net.openid.appauth.AuthorizationException")
                        // checkNotEmpty throws when the extra is present but null or empty, before
                        // JSONObject parsing is attempted.
                        Preconditions.checkNotEmpty(stringExtra, "jsonStr cannot be null or empty")
                        AuthorizationException.fromJson(JSONObject(stringExtra))
                    } catch (e: JSONException) {
                        throw IllegalArgumentException("Intent contains malformed exception data", e)
                    }
                }

            // The AuthState keeps the authorization response as lastAuthorizationResponse, which
            // exchangeAuthorizationCode later turns into the token request.
            val authState = AuthState(response, dataEx)
            // A server-side authorization error ends the flow here, before any autodiscovery or
            // token exchange.
            if (dataEx != null) {
                handleAuthCompletedWithError(
                    SEAuthentModuleException(
                        "Custom tab result authorization error", dataEx
                    )
                )
                return@registerForActivityResult
            }

            // Local copy so that the null check smart-casts the mutable property.
            val endpointsConfiguration = mEndpointsConfiguration
            if (null == endpointsConfiguration) {
                val url = Uri.parse(mClientCredential.getAutodiscoveryUrl())
                // Fetches endpoints for the credential's environment. The lambda receives a
                // Result, so exactly one of onSuccess and onFailure runs.
                AutoDiscoveryHelper.performAutoDiscovery(url, mClientCredential.environment) {
                    it.onSuccess {
                        // Cached so that onSaveInstanceState can persist it and a later result
                        // does not repeat discovery.
                        mEndpointsConfiguration = it
                        exchangeAuthorizationCode(
                            this,
                            mEndpointsConfiguration!!,
                            mClientCredential,
                            authState
                        )
                    }
                    it.onFailure { exception ->
                        handleAuthCompletedWithError(
                            SEAuthentModuleException(
                                "Custom tab result performAutoDiscovery error", exception
                            )
                        )
                    }
                }
            } else {
                exchangeAuthorizationCode(this, endpointsConfiguration, mClientCredential, authState)
            }
        }

    /**
     * Finishes the login after the token endpoint replies. It merges the reply into authState,
     * rejects an error or a missing access token, creates an account whose callback produces the
     * activity result, and starts the SDK SSO.
     */
    internal fun handleExchangeAuthorizationCodeResponse(
        response: TokenResponse?,
        ex: AuthorizationException?,
        clientEndpointsConfiguration: ClientEndpointsConfiguration,
        clientCredential: ClientCredential,
        authState: AuthState
    ) {
        // Must run before the accessToken check: update copies the new tokens into authState, or
        // records the exception.
        authState.update(response, ex)
        if (ex != null) {
            // The error code is preferred over the description. For example, an exception with
            // error "invalid_grant" passes "invalid_grant", and the description is used only when
            // error is null.
            val errorDescription = ex.error ?: ex.errorDescription
            handleAuthCompletedWithError(
                SSOServiceException.authEx(
                    errorDescription,
                    ex.cause
                )
            )
            return
        }

        // The access token is also the input to runSdkCredentialsSSO below, which dereferences it
        // with !!; this check makes that non-null.
        if (authState.accessToken.isNullOrEmpty()) {
            handleAuthCompletedWithError(SSOServiceException.authEx("authState accessToken is null or empty", null))
            return
        }

        SEIDMSLog.debug("[ResultManagerActivity] create new account for current app")
        // The activity result is set only from this callback: success reports the token state,
        // failure reports the account error.
        AuthenticatorHelper.createNewAccount(
            authState,
            clientEndpointsConfiguration,
            clientCredential,
            this
        ) {
            it.onSuccess {
                handleAuthCompleted(authState, clientEndpointsConfiguration)
            }
            it.onFailure {
                handleAuthCompletedWithError(it)
            }
        }
        // Also save an account for the SDK credentials
        runSdkCredentialsSSO(authState, clientEndpointsConfiguration)
    }

    /*
     * Account Manager methods
     */

    private fun performLogout() {
        // With no stored account there is nothing to log out of, so profile data is cleared and
        // logout reports success at once.
        val account = AuthenticatorHelper.getAccount(this)
        if (null == account) {
            handleLogoutCompleted()
            return
        }

        // retrieving endpoints required for logging out from the web view
        val accountManager = AccountManager.get(this)
        // This first request uses the token bundle only to read the endpoint configuration that
        // was stored with the account under KEY_CLIENT_ENDPOINTS. The callback runs on the main
        // looper.
        accountManager.getAuthToken(
            account,
            mClientCredential.clientId,
            AuthenticatorHelper.getTokenBundle(this),
            this,
            { future ->
                try {
                    val result = future.result
                    val endpointsConfigurationJson: String? =
                        result.getString("KEY_CLIENT_ENDPOINTS")
                    var payloadEndpointsConfiguration: ClientEndpointsConfiguration? = null
                    // Defaults to true, so when no endpoints JSON is stored the China branch is
                    // taken and logout finishes without a custom tab. This also means
                    // endpointsConfiguration is non-null whenever the non-China branch
                    // dereferences it with !!.
                    var isCountryChina = true
                    if (endpointsConfigurationJson != null) {
                        payloadEndpointsConfiguration =
                            ClientEndpointsConfiguration.jsonDeserialize(endpointsConfigurationJson)
                        isCountryChina = payloadEndpointsConfiguration.isChina
                    }
                    val endpointsConfiguration: ClientEndpointsConfiguration? =
                        payloadEndpointsConfiguration
                    // The second future's outcome is ignored; logout goes on to completion or to
                    // the logout page either way.
                    revokeTokensAndRemoveAccount(account) { future2: AccountManagerFuture<Bundle> ->
                        if (isCountryChina) {
                            handleLogoutCompleted()
                        } else {
                            showLogoutCustomTab(
                                endpointsConfiguration!!
                            )
                        }
                    }
                } catch (e: OperationCanceledException) {
                    // future.result throws OperationCanceledException when the request was
                    // cancelled; logout then ends with RESULT_CANCELED and the account is left in
                    // place.
                    handleLogoutCancelled()
                } catch (e: Exception) {
                    // Any other failure (missing token, bad JSON) still runs the logout request on
                    // the account, then completes without showing the logout page.
                    SEIDMSLog.error("[ResultManagerActivity] Failed to get the necessary information from the AccountManager while logout: $e")
                    revokeTokensAndRemoveAccount(
                        account
                    ) { future2: AccountManagerFuture<Bundle> -> handleLogoutCompleted() }
                }
            },
            Handler(mainLooper)
        )
    }

    /**
     * Issues a second getAuthToken on the same account and client id, this time with the logout
     * options bundle. The caller's callback is posted to the main thread through
     * Handler(mainLooper).
     */
    private fun revokeTokensAndRemoveAccount(
        account: Account,
        callback: AccountManagerCallback<Bundle>
    ) {
        val accountManager = AccountManager.get(this)
        accountManager.getAuthToken(
            account,
            mClientCredential.clientId,
            AuthenticatorHelper.getLogoutBundle(this),
            this,
            callback,
            Handler(mainLooper)
        )
    }

    /**
     * Exchanges the authorization code of [authState] for tokens
     */
    internal fun exchangeAuthorizationCode(
        context: Context,
        clientEndpointsConfiguration: ClientEndpointsConfiguration,
        clientCredential: ClientCredential,
        authState: AuthState
    ) {

        // The China endpoints require a client secret
        if (clientEndpointsConfiguration.isChina) {
            // For China endpoints a missing or empty secret ends the flow before any network call,
            // with an auth error result.
            val clientSecret = clientCredential.clientSecret
            if (clientSecret.isNullOrEmpty()) {
                handleAuthCompletedWithError(SSOServiceException.authEx("Client Secret must be specified for China", null))
                return
            }
        }

        // Build token request and execute it
        var tokenRequest = authState.lastAuthorizationResponse!!.createTokenExchangeRequest()
        // The configuration passed is the one from the original authorization request. Because
        // lastAuthorizationResponse was just dereferenced with !!, the fallback to authState's own
        // configuration is not reached here.
        tokenRequest = AuthenticatorHelper.removeScope(
            tokenRequest,
            authState.lastAuthorizationResponse.let { if (it != null) it.request.configuration else authState.authorizationServiceConfiguration }
        )

        // The client secret and authentication type together select how the client authenticates
        // at the token endpoint.
        val authenticationUsed = clientCredential.clientAuthenticationType
        val clientSecret = clientCredential.clientSecret
        val clientAuthentication =
            SSOClientAuthentication.getClientAuthentication(clientSecret, authenticationUsed)

        // Prepare the custom tab manager (the service binds the selected browser's)
        val manager = AuthorizationService(context)

        SEIDMSLog.debug("Initiating code exchange request to ${tokenRequest.configuration.tokenEndpoint}")

        // The token request is asynchronous; its reply, or its exception, reaches
        // handleExchangeAuthorizationCodeResponse along with the same configuration, credential
        // and authState.
        manager.performTokenRequest(
            tokenRequest,
            clientAuthentication,
            { response: TokenResponse?, ex: AuthorizationException? ->
                handleExchangeAuthorizationCodeResponse(
                    response,
                    ex,
                    clientEndpointsConfiguration,
                    clientCredential,
                    authState
                )
            }
        )

        // Clean up custom tab manager
        manager.dispose()
    }

    /**
     * Uses the access token from the user login to obtain an account for the SDK's own client
     * credentials, chosen by environment and by the China flag. The outcome is only logged.
     */
    private fun runSdkCredentialsSSO(
        authState: AuthState,
        clientEndpointsConfiguration: ClientEndpointsConfiguration
    ) {
        val clientCredentials = SdkCredentials.getClientCredentials(
            clientEndpointsConfiguration.environment,
            clientEndpointsConfiguration.isChina
        )
        SSOHelper.runSSOAndSaveAccount(
            this,
            authState.accessToken!!,
            clientCredentials,
            clientEndpointsConfiguration
        ) {
            // A null result means the user denied access to the account; a non-null result may
            // still carry an authorization exception.
            if (it != null) {
                if (it.authorizationException != null) {
                    SEIDMSLog.warn("[ResultManagerActivity] SSO for SDK error: " + it.authorizationException)
                } else {
                    SEIDMSLog.debug("[ResultManagerActivity] SSO for SDK success")
                }
            } else {
                SEIDMSLog.debug("[ResultManagerActivity] User denied access to the account")
            }
        }
    }
    /**************************************************************
     * auth results handlers *
     */
    private fun handleAuthCompleted(
        authState: AuthState,
        clientEndpointsConfiguration: ClientEndpointsConfiguration
    ) {
        // Converts the token state and endpoints into the Result object that the caller reads from
        // ARG_AUTH_STATE.
        val authStateResult =
            SSOHelper.authStateToSSOAuthStateResult(applicationContext, authState, clientEndpointsConfiguration)
        handleAuthCompleted(authStateResult)
    }

    /**
     * Shared by the code-exchange path and the SSO shortcut in performLogin. kotlin.Result is
     * Serializable, so it goes into the intent as a Serializable extra.
     */
    private fun handleAuthCompleted(authResult: Result<Any?>) {
        val result = Intent()
        result.putExtra("ARG_AUTH_STATE", authResult)

        SEIDMSLog.debug("[ResultManagerActivity] AUTH_FLOW_COMPLETE")
        // The analytics event is sent only when the module singleton exists; the duration is added
        // when the module tracks one.
        AuthentModule.instance?.let { authentModule ->
            val data = createBundleWithDurationForAnalytics()
            SEBusAnalytics.logEvent("seidms", "AUTH_FLOW_COMPLETE", data, authentModule)
        }

        // Success and error both finish with RESULT_OK, so callers must inspect the Result to tell
        // them apart.
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * This method sends the appropriate exception as a failed result with a RESULT_OK result code
     *
     * @param e the exception
     */
    private fun handleAuthCompletedWithError(e: Throwable) {
        // Unlike success and cancel, this path logs no analytics event. The throwable is wrapped
        // by SSOServiceException.fromException before being stored.
        SEIDMSLog.error("[ResultManagerActivity] $e")
        val result = Intent()
        result.putExtra(
            "ARG_AUTH_STATE",
            Result.failure<Any>(SSOServiceException.fromException(e))
        )
        setResult(RESULT_OK, result)
        finish()
    }

    private fun handleAuthCancelled() {
        // A cancelled login is reported as AUTH_FLOW_ABORTED, with the same duration bundle as the
        // completed flow.
        AuthentModule.instance?.let { authentModule ->
            val data = createBundleWithDurationForAnalytics()
            SEBusAnalytics.logEvent("seidms", "AUTH_FLOW_ABORTED", data, authentModule)
        }
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Every successful logout path ends here. Profile data is always cleared; the analytics event
     * and the auth-state-changed event, with an empty map and a fresh AuthState, are emitted only
     * when the module singleton exists.
     */
    private fun handleLogoutCompleted() {
        SEIDMSLog.debug("[ResultManagerActivity] handleLogoutCompleted")
        ProfileStorage.removeProfileData(applicationContext)
        AuthentModule.instance?.let { authentModule ->
            val data = createBundleWithDurationForAnalytics()
            SEBusAnalytics.logEvent("seidms", "AUTH_LOGOUT", data, authentModule)
            EventDataHelper.generateAuthStateChangedEvent(LinkedHashMap(), AuthState())
        }
        setResult(RESULT_OK)
        finish()
    }

    private fun handleLogoutCancelled() {
        // Used only when the AccountManager request is cancelled; no profile data is removed.
        setResult(RESULT_CANCELED)
        finish()
    }

    /*
   * Helpers
   */

    fun buildLoginRequest(
        clientCredential: ClientCredential?,
        endpointsConfiguration: ClientEndpointsConfiguration?,
        applicationAdditionalParameters: MutableMap<String, String>?
    ): AuthorizationRequest {
        // Construct the parameters
        val additionalParams = applicationAdditionalParameters ?: LinkedHashMap()

        // Both arguments are nullable but dereferenced with !!, so a null endpoints configuration
        // or credential throws NullPointerException here.
        val authorizationEndpoint = Uri.parse(endpointsConfiguration!!.authorizationEndpoint)
        val tokenEndpoint = Uri.parse(endpointsConfiguration.tokenEndpoint)

        // Create client info from AppAuth to use to generate the request to the server
        val serviceConfiguration = AuthorizationServiceConfiguration(
            authorizationEndpoint,
            tokenEndpoint
        )
        val clientId = clientCredential!!.clientId
        val redirectUri = Uri.parse(clientCredential.redirectUrl)

        // Build the authorization request
        val builder = AuthorizationRequest.Builder(
            serviceConfiguration,
            clientId,
            "code",
            redirectUri
        )

        // Always ask for the login prompt
        // prompt=login is the OpenID Connect value that asks the server to re-authenticate even
        // when a browser session exists.
        builder.setPrompt("login")

        // The China endpoints need an explicit scope
        if (endpointsConfiguration.isChina) {
            // Only China endpoints get a scope; for other environments no scope is set on the
            // request.
            builder.setScope("openid profile uid web")
        }

        val app: String = clientCredential.applicationName
        // When the caller passes a map, that same map is mutated. Any caller-supplied "app" value
        // is overwritten with the application name.
        additionalParams.put("app", app)
        // Disable the cookie consent unless the caller already set it
        additionalParams.computeIfAbsent("cookieConsent") { _: String -> CookieConsentOption.DisableCookie.value }

        // AppAuth rejects additional keys that clash with parameters the builder sets directly,
        // such as scope or prompt, with IllegalArgumentException.
        builder.setAdditionalParameters(additionalParams)

        // Build it and return it
        return builder.build()
    }

    /**
     * Build the login URI and launch in a custom tab
     *
     * @param credential                  Client Credential
     * @param endpointsConfiguration      ClientEndpointsConfiguration.
     * @param parsedAdditionalPrarameters Parsed additional parameters map
     */
    private fun performCustomTabLogin(
        credential: ClientCredential,
        endpointsConfiguration: ClientEndpointsConfiguration,
        parsedAdditionalPrarameters: MutableMap<String, String>?
    ) {
        val authRequest =
            buildLoginRequest(credential, endpointsConfiguration, parsedAdditionalPrarameters)
        val authorizationService = AuthorizationService(this)
        // The custom tab manager comes from this service, so the tab intent built next uses the
        // browser that AppAuth selected.
        val customTabManager = authorizationService.customTabManager
        val customTabIntent = CustomTabHelper.buildCustomTabIntent(customTabManager, mCustomTabColor)

        // Perform the authorization request, using the browser to handle user-agent responsibilities
        try {
            val intent =
                authorizationService.getAuthorizationRequestIntent(authRequest, customTabIntent)
            SEIDMSLog.verbose("[ResultManagerActivity] custom tabs login: ${customTabIntent.intent.data}")
            // SINGLE_TOP and CLEAR_TOP stop the redirect from stacking a second copy of this
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The browser's outcome returns through customTabLauncher, which parses the response
            // and exchanges the code.
            customTabLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the authorization intent, so the flow ends with a no-browser
            // error result.
            handleAuthCompletedWithError(SSOServiceException.noBrowserEx("Browser not found", e))
        } finally {
            // Runs after the launch or the failure, so the service is released whether or not the
            // tab opened.
            authorizationService.dispose()
        }
    }

    private fun performAutodiscoveryAndContinueLogin(
        credential: ClientCredential,
        additionalParameters: MutableMap<String, String>?
    ) {
        AutoDiscoveryHelper.performAutoDiscovery(Uri.parse(credential.getAutodiscoveryUrl()), credential.environment) {
            // The discovery callback can arrive after the activity is destroyed. An error result
            // is set instead of launching a custom tab from a dead activity.
            if (isDestroyed) {
                SEIDMSLog.warn("[ResultManagerActivity] Activity destroyed during autodiscovery")
                handleAuthCompletedWithError(SEAuthentModuleException("ResultManagerActivity destroyed during autodiscovery"))
                return@performAutoDiscovery
            }
            it.onSuccess {
                // The discovered endpoints go straight into the login request; they are not kept
                // in mEndpointsConfiguration.
                performCustomTabLogin(credential, it, additionalParameters)
            }
            it.onFailure {
                handleAuthCompletedWithError(it)
            }
        }
    }
    /**
     * Runs the SSO when an account already exists, otherwise starts the login.
     *
     * @param parsedAdditionalPrarameters
     */
    private fun performLogin(parsedAdditionalPrarameters: MutableMap<String, String>?) {
        // With a stored account, SSO is tried first and the browser login is used only as a
        // fallback. If AuthentModule.instance is null the call is skipped and neither branch runs.
        if (AuthenticatorHelper.getAccount(this) != null) {
            SEIDMSLog.debug("[ResultManagerActivity] Trying login but an account was found, running SSO instead")

            AuthentModule.instance?.runSSO(
                this,
            ) {
                it.onSuccess {
                    // Only an SSOAuthStateToken counts as success. Any other success value falls
                    // back to the full login, just like a failure.
                    if (it is SSOAuthStateToken) {
                        handleAuthCompleted(Result.success(it))
                    } else {
                        SEIDMSLog.error("[ResultManagerActivity] SSO has run but no token returned. Running login")
                        performAutodiscoveryAndContinueLogin(
                            mClientCredential,
                            parsedAdditionalPrarameters
                        )
                    }
                }
                it.onFailure {
                    SEIDMSLog.error("[ResultManagerActivity] SSO failed. Running login. $it")
                    performAutodiscoveryAndContinueLogin(
                        mClientCredential,
                        parsedAdditionalPrarameters
                    )
                }
            }
        } else {
            // No account exists, so the flow goes straight to autodiscovery and the browser login.
            performAutodiscoveryAndContinueLogin(mClientCredential, parsedAdditionalPrarameters)
        }
    }

    private fun showLogoutCustomTab(endpointsConfiguration: ClientEndpointsConfiguration) {
        // show the eIDMS logout page in a custom tab
        val redirectUrl = mClientCredential.redirectUrl
        val appName = mClientCredential.applicationName
        // The logout URL is built from the endpoints plus the credential's redirect URL and
        // application name.
        val logoutUrl = endpointsConfiguration.getLogoutUrl(redirectUrl, appName)
        // Stored in the field so that onResume can dispose it once the user returns from the
        // logout page.
        mCustomTabManager = CustomTabManager(this)
        val logoutUri = Uri.parse(logoutUrl)
        var intent = CustomTabHelper.prepareCustomTab(
            this,
            logoutUri, mCustomTabManager!!, mCustomTabColor
        )
        // Started with startActivity, not for a result: the return is detected only by the next
        // onResume, which sees mLogoutStarted true and finishes.
        startActivity(intent)
    }

    @Throws(JSONException::class)
    private fun deserializeAdditionalParams(extraParamsString: String?): MutableMap<String, String> {
        // A missing extra becomes "{}", which yields an empty map.
        val jsonString = extraParamsString ?: "{}"
        val clientCredentialJson = JSONObject(jsonString)
        val additionalParams: MutableMap<String, String> = java.util.LinkedHashMap()
        val iter = clientCredentialJson.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            // getString coerces non-string JSON values to text. Empty values are dropped, so
            // {"a":"x","b":""} gives {a=x}.
            val value = clientCredentialJson.getString(key)
            if (value.isNotEmpty()) {
                additionalParams[key] = value
            }
        }
        return additionalParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Change theme to a transparent one
        setTheme(R.style.seidms_Theme_Transparent)
        try {
            // Activity created for the 1st time
            if (null == savedInstanceState) {
                // retrieve custom tab color, intent action and additional parameters from intent extra
                mCustomTabColor = intent.getIntExtra(
                    EXTRA_CUSTOM_TAB_COLOR,
                    Color.WHITE
                )
                // When both flags are set, login is performed and logout is ignored.
                val performLogin = intent.getBooleanExtra(EXTRA_PERFORM_LOGIN, false)
                val performLogout = intent.getBooleanExtra(EXTRA_PERFORM_LOGOUT, false)
                isPerformLogout = performLogout
                val additionalParams =
                    intent.getStringExtra(EXTRA_ADDITIONAL_PARAMETERS)
                // A malformed JSON string throws JSONException here, which the outer catch turns
                // into an error result.
                val parsedAdditionalPrarameters = deserializeAdditionalParams(additionalParams)
                // Without a credential extra, "{}" is deserialized; what that produces depends on
                // ClientCredential.jsonDeserialize.
                mClientCredential = ClientCredential.jsonDeserialize(
                    intent.getStringExtra(
                        EXTRA_CLIENT_CREDENTIAL
                    ) ?: "{}"
                )
                if (performLogin) {
                    performLogin(parsedAdditionalPrarameters)
                } else if (performLogout) {
                    // Logout itself starts in onResume; here the flag is only reset so that the
                    // first resume triggers it.
                    mLogoutStarted = false
                }
            } else { // Activity recreated due to config change or force restart
                // On recreation nothing is restarted: only fields are restored, and a pending
                // custom tab result is handled by customTabLauncher.
                if (savedInstanceState.containsKey(EXTRA_CLIENT_ENDPOINTS)) {
                    mEndpointsConfiguration =
                        ClientEndpointsConfiguration.jsonDeserialize(
                            savedInstanceState.getString(
                                EXTRA_CLIENT_ENDPOINTS
                            )!!
                        )
                }
                mClientCredential = ClientCredential.jsonDeserialize(
                    savedInstanceState.getString(
                        EXTRA_CLIENT_CREDENTIAL
                    )!!
                )
                // getInt returns 0 when the key is absent; onSaveInstanceState always writes it.
                mCustomTabColor = savedInstanceState.getInt(EXTRA_CUSTOM_TAB_COLOR)
            }
        } catch (e: Exception) {
            // Any failure during setup, such as bad JSON or a missing saved credential, finishes
            // the activity with an error result.
            handleAuthCompletedWithError(
                SEAuthentModuleException(
                    "Error during ResultManagerActivity onCreate", e
                )
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the newest one. The login
        // or logout flow is not restarted from it.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Only a logout run reacts to resume; the login flow is driven by callbacks instead.
        if (isPerformLogout) {
            SEIDMSLog.debug("[ResultManagerActivity] onResume mLogoutStarted=$mLogoutStarted")
            // performe the logout once in the lifecycle
            if (!mLogoutStarted) {
                // Set before calling performLogout, so the resume that follows the logout page
                // takes the other branch.
                mLogoutStarted = true
                performLogout()
            } else { // perform a "silent" logout
                // Returning from the logout page counts as completion: the tab manager is released
                // and success is reported.
                mCustomTabManager?.dispose()
                handleLogoutCompleted()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Logout flags are not saved, so only the login-related state survives recreation.
        super.onSaveInstanceState(outState)
        // Save the state of the class variables
        val clientEndpointsConfiguration = mEndpointsConfiguration
        if (clientEndpointsConfiguration != null) {
            outState.putString(
                EXTRA_CLIENT_ENDPOINTS,
                clientEndpointsConfiguration.jsonSerialize().toString()
            )
        }
        outState.putString(
            EXTRA_CLIENT_CREDENTIAL,
            mClientCredential.jsonSerialize().toString()
        )
        // Saved so that a recreated activity keeps the caller's tab color instead of falling back
        // to 0.
        outState.putInt(EXTRA_CUSTOM_TAB_COLOR, mCustomTabColor)
    }

    /**
     * Returns an empty bundle when the module or its duration tracker is absent; otherwise it
     * holds the elapsed duration under "duration".
     */
    private fun createBundleWithDurationForAnalytics(): Bundle {
        val data = Bundle()
        AuthentModule.instance?.duration?.let {
            data.putLong("duration", it.calculateDuration())
        }
        return data
    }

    companion object {
        private const val TAG = "ResultManagerActivity"

        //region intent redirection action and extras
        private const val EXTRA_CLIENT_ENDPOINTS = "EXTRA_CLIENT_ENDPOINTS"
        const val EXTRA_CLIENT_CREDENTIAL = "EXTRA_CLIENT_CREDENTIAL"
        const val EXTRA_CUSTOM_TAB_COLOR = "EXTRA_CUSTOM_TAB_COLOR"
        private const val EXTRA_ADDITIONAL_PARAMETERS = "EXTRA_ADDITIONAL_PARAMETERS"

        /**
         * Boolean flags read by onCreate. EXTRA_PERFORM_LOGIN is checked first, so it wins when
         * both are set.
         */
        const val EXTRA_PERFORM_LOGIN = "EXTRA_PERFORM_LOGIN"
        const val EXTRA_PERFORM_LOGOUT = "EXTRA_PERFORM_LOGOUT"

        //endregion
        /**************************************************************
         * intent constructors *
         */
        /**
         * Create the intent for starting Login
         *
         * @param context              context
         * @param clientCredential     client credential object
         * @param customTabColor       custom tab color
         * @param additionalParameters additional parameters to append to the request
         * @return an intent
         */
        internal fun createLoginIntent(
            context: Context,
            clientCredential: ClientCredential,
            customTabColor: Int?,
            additionalParameters: Map<String, String>?
        ): Intent {
            // Builds the intent that makes onCreate run performLogin with the serialized
            // credential and optional parameters.
            val intent = Intent(context, ResultManagerActivity::class.java)
            // With no color given the extra is omitted, and onCreate falls back to white.
            customTabColor?.let {
                intent.putExtra(EXTRA_CUSTOM_TAB_COLOR, it)
            }
            intent.putExtra(EXTRA_PERFORM_LOGIN, true)
            intent.putExtra(
                EXTRA_CLIENT_CREDENTIAL, clientCredential.jsonSerialize().toString()
            )
            // The same SINGLE_TOP and CLEAR_TOP flags as the authorization intent, so an existing
            // instance on top is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Parameters travel as one JSON string that deserializeAdditionalParams decodes. On a
            // JSONException the extra is left out and login runs without those parameters.
            additionalParameters?.let {
                try {
                    val additionalParamsJson = JSONObject()
                    for ((key, value) in it) {
                        additionalParamsJson.put(key, value)
                    }
                    intent.putExtra(EXTRA_ADDITIONAL_PARAMETERS, additionalParamsJson.toString())
                } catch (e: JSONException) {
                    SEIDMSLog.error("[ResultManagerActivity] $e")
                }
            }

            return intent
        }

        /**
         * Create the intent to perform the logout
         *
         * @param context          Context
         * @param clientCredential clientCredential object
         * @param customTabColor   custom tab color
         * @return an intent
         */
        internal fun createLogoutIntent(
            context: Context,
            clientCredential: ClientCredential,
            customTabColor: Int?
        ): Intent {
            // Builds the intent that sets isPerformLogout in onCreate; the logout itself starts on
            // the first onResume.
            val intent = Intent(context, ResultManagerActivity::class.java)
            if (customTabColor != null) {
                intent.putExtra(EXTRA_CUSTOM_TAB_COLOR, customTabColor)
            }
            intent.putExtra(EXTRA_PERFORM_LOGOUT, true)
            intent.putExtra(
                EXTRA_CLIENT_CREDENTIAL, clientCredential.jsonSerialize().toString()
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
