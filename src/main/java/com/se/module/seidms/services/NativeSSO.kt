/*
 * NativeSSO serves token, profile and user-data requests by delegating to Android's
 * AccountManager. Most operations find the account through AuthenticatorHelper, build an options
 * Bundle, call getAuthToken with a main-looper Handler, and read the JSON auth state and client
 * endpoints from the result bundle to build a Result for the caller. Many error paths also clear
 * ProfileStorage. setUserData runs on an IO coroutine in a fixed order: it gets an Apigee token,
 * refreshes the CIAM token, sends a PUT, then refreshes the token again. Constructing an instance
 * writes its credential into the shared CredentialStorage.
 */
package com.se.module.seidms.services

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorDescription
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.reflect.TypeToken
import com.se.module.seidms.ManageIdentityType
import com.se.module.seidms.accountmanager.AuthenticatorHelper
import com.se.module.seidms.accountmanager.SSOHelper
import com.se.module.seidms.activities.ProfileActivity
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.exception.SELogoutRequiredException
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.exception.WebViewAlreadyOpened
import com.se.module.seidms.helpers.ApigeeHelper
import com.se.module.seidms.helpers.CustomTabHelper
import com.se.module.seidms.helpers.OkHttpHelper
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.model.apigee.ApigeeConfig
import com.se.module.seidms.profile.ProfileAction
import com.se.module.seidms.profile.ProfileStorage
import com.se.module.seidms.storage.CredentialStorage
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import java.io.Reader
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.browser.CustomTabManager
import org.json.JSONException

/**
 * apigeeConfig is optional, and only the setUser path reads it; when it is null, setUserData and
 * callSetUserApigeeEndpoint report a failure instead of sending a request.
 */
class NativeSSO(
    private val context: Context,
    private val clientCredentials: ClientCredential,
    private val apigeeConfig: ApigeeConfig? = null
) : SECIAMService {

    /**
     * A missing account and any exception thrown while reading the future both end as
     * success(null) after the profile data is cleared, so a null token covers both the signed-out
     * case and the error case here.
     */
    override fun getToken(activity: Activity?, callback: (Result<SSOAuthStateToken?>) -> Unit) {
        val account = AuthenticatorHelper.getAccount(context)
        if (account == null) {
            ProfileStorage.removeProfileData(context)
            callback(Result.success(null))
            return
        }
        val accountManager = AccountManager.get(context)
        val options = AuthenticatorHelper.getTokenBundle(context).apply {
            // The flag tells the authenticator whether a caller Activity exists, so it is true
            // only on the branch that passes one to AccountManager.
            putBoolean(ALLOW_ACTIVITY_LAUNCH, activity != null)
        }
        val onFinishedCallback = AccountManagerCallback<Bundle> { future ->
            try {
                callback(futureToSSOAuthStateResult(future))
            } catch (e: Exception) {
                ProfileStorage.removeProfileData(context)
                SEIDMSLog.verbose("[NativeSSO] Unable to retrieve auth token! ${e.message}")
                callback(Result.success(null))
            }
        }

        // The Activity overload lets AccountManager start any intent the authenticator returns.
        // The notifyAuthFailure=false overload instead leaves that intent in the bundle, where
        // futureToSSOAuthStateResult finds no auth state and returns a failure.
        activity?.also {
            accountManager.getAuthToken(
                account,
                clientCredentials.clientId,
                options,
                activity,
                onFinishedCallback,
                Handler(context.mainLooper)
            )
        } ?: run {
            accountManager.getAuthToken(
                account, clientCredentials.clientId, options,
                false, onFinishedCallback, Handler(context.mainLooper)
            )
        }

    }

    // Maps the AppAuth error carried in the exception message to the matching SSO error
    internal fun handleAuthenticatorException(authenticatorException: AuthenticatorException): SSOServiceException =
        try {
            // The message is parsed as AppAuth's JSON form; a null or non-JSON message throws
            // JSONException and falls back to the generic mapping below.
            authenticatorException.message.orEmpty().let {
                when (AuthorizationException.fromJson(it)) {
                    // A rejected grant means the stored refresh state cannot be used any more, so
                    // callers receive SELogoutRequiredException and can tell it apart from other
                    // errors.
                    AuthorizationException.TokenRequestErrors.INVALID_GRANT -> SELogoutRequiredException(authenticatorException)
                    else -> SSOServiceException.fromException(authenticatorException)
                }
            }
        } catch (e: JSONException) {
            SSOServiceException.fromException(authenticatorException)
        }

    /**
     * Unlike getToken, a missing account or a thrown exception becomes a failure.
     * AuthenticatorException goes through handleAuthenticatorException, so an invalid grant
     * reaches callers as a logout-required error.
     */
    override fun refreshToken(activity: Activity?, callback: (Result<SSOAuthStateToken>) -> Unit) {
        val account: Account? = AuthenticatorHelper.getAccount(context)

        if (account == null) {
            ProfileStorage.removeProfileData(context)
            callback(Result.failure(SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED))
            return
        }

        val accountManager: AccountManager = AccountManager.get(context)
        val onFinishedCallback = AccountManagerCallback<Bundle> { future ->
            try {
                // A failure that futureToSSOAuthStateResult returns for missing bundle keys is
                // passed on unchanged and keeps the profile data; only thrown exceptions reach the
                // catch blocks that clear it.
                callback(futureToSSOAuthStateResult(future))
            } catch (e: AuthenticatorException) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(handleAuthenticatorException(e)))
            } catch (e: Exception) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(SSOServiceException.fromException(e)))
            }
        }
        // This literal key matches ALLOW_ACTIVITY_LAUNCH in the companion object. Both branches
        // use the refresh bundle built from the client credentials and differ only in the flag and
        // the overload.
        activity?.run {
            accountManager.getAuthToken(
                account,
                clientCredentials.clientId, AuthenticatorHelper.getRefreshTokenBundle(
                    clientCredentials,
                    context
                ).apply { putBoolean("ALLOW_ACTIVITY_LAUNCH", true) },
                activity,
                onFinishedCallback,
                Handler(context.mainLooper)
            )
        } ?: run {
            accountManager.getAuthToken(
                account,
                clientCredentials.clientId, AuthenticatorHelper.getRefreshTokenBundle(
                    clientCredentials,
                    context
                ).apply { putBoolean("ALLOW_ACTIVITY_LAUNCH", false) },
                false,
                onFinishedCallback,
                Handler(context.mainLooper)
            )
        }
    }

    /**
     * With no account there is nothing to revoke, so the request reports success at once without
     * any network call.
     */
    override fun revokeToken(
        activity: Activity?,
        onTokenInvalidated: (Result<Unit>) -> Unit,
        handler: Handler
    ) {
        val account: Account? = AuthenticatorHelper.getAccount(context)
        if (account == null) {
            onTokenInvalidated(Result.success(Unit))
            return
        }

        val accountManager: AccountManager = AccountManager.get(context)
        val options = Bundle().apply {
            putString("KEY_OPTION_SECURITY", "safe")
            // With no action the authenticator runs SSO, whose token refresh reads the credential.
            putString("KEY_OPTIONS_CLIENT_CREDENTIALS", clientCredentials.jsonSerialize().toString())
        }

        // If activity is null, the Activity overload returns any authenticator intent in the
        // bundle instead of starting it. revokeTokenCallback then finds no auth state and reports
        // a failure.
        accountManager.getAuthToken(
            account,
            clientCredentials.clientId,
            options,
            activity,
            AccountManagerCallback<Bundle> { future -> revokeTokenCallback(onTokenInvalidated, future) },
            Handler(context.mainLooper)
        )
    }

    /**
     * The token call here only serves to obtain the client endpoints; the callback is handed to
     * ProfileActivity, which reports the final result once the profile flow ends.
     */
    internal fun runProfileAction(
        activity: Activity,
        profileAction: ProfileAction,
        callback: (Result<SSOAuthStateToken>) -> Unit
    ) {
        // The account is looked up with the activity as context, while AccountManager below is
        // taken from the stored context.
        val account: Account? = AuthenticatorHelper.getAccount(activity)
        if (account == null) {
            callback(
                Result.failure(
                    SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED
                )
            )
            return
        }
        val accountManager: AccountManager = AccountManager.get(context)
        val onFinishedCallback = AccountManagerCallback<Bundle> { future ->
            try {
                val clientEndpointsJson = future.result
                    .getString("KEY_CLIENT_ENDPOINTS")

                // Missing endpoints fail without clearing profile data, unlike the exception paths
                // below.
                if (clientEndpointsJson.isNullOrEmpty()) {
                    callback(
                        Result.failure(
                            SSOServiceException.fromException(
                                SEAuthentModuleException("clientEndpoints from account manager is null")
                            )
                        )
                    )
                    return@AccountManagerCallback
                }
                val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(
                    clientEndpointsJson
                )
                val intent = ProfileActivity.createUserProfileIntent(
                    activity,
                    profileAction,
                    clientCredentials,
                    clientEndpoints,
                    callback
                )
                activity.startActivity(
                    intent
                )
            } catch (e: AuthenticatorException) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(handleAuthenticatorException(e)))
            } catch (e: Exception) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(SSOServiceException.fromException(e)))
            }
        }

        // The guard is checked before any AccountManager call, so a request made while a profile
        // screen is open fails at once with WebViewAlreadyOpened.
        if (ProfileActivity.activityOpened) {
            callback(Result.failure(WebViewAlreadyOpened( "A webview is already opened")))
        } else {
            accountManager.getAuthToken(
                account,
                clientCredentials.clientId,
                AuthenticatorHelper.getTokenBundle(context).apply {
                    putBoolean(
                        ALLOW_ACTIVITY_LAUNCH,
                        true
                    )
                },
                activity,
                onFinishedCallback,
                Handler(context.mainLooper)
            )
        }
    }

    /**
     * This combines the other two methods: an AuthenticatorException is mapped as in refreshToken,
     * while any other exception becomes success(null) as in getToken.
     */
    override fun runSSO(activity: Activity, callback: (Result<SSOAuthStateToken?>) -> Unit) {
        val account: Account? = AuthenticatorHelper.getAccount(context)
        if (account == null) {
            ProfileStorage.removeProfileData(context)
            callback(Result.success(null))
            return
        }
        val accountManager: AccountManager = AccountManager.get(context)
        val onFinishedCallback = AccountManagerCallback<Bundle> { future ->
            try {
                callback(futureToSSOAuthStateResult(future))
            } catch (e: AuthenticatorException) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(handleAuthenticatorException(e)))
            } catch (e: Exception) {
                ProfileStorage.removeProfileData(context)
                SEIDMSLog.verbose("[NativeSSO] Unable to retrieve auth token! ${e.message}")
                callback(Result.success(null))
            }
        }
        accountManager.getAuthToken(
            account,
            clientCredentials.clientId,
            AuthenticatorHelper.getRunSSOBundle(
                clientCredentials,
                context
            ).apply { putBoolean(ALLOW_ACTIVITY_LAUNCH, true) },
            activity,
            onFinishedCallback,
            Handler(context.mainLooper)
        )
    }

    override fun setUserData(userData: MutableMap<String, Any>, callback: (Result<Map<String, Any?>>) -> Unit) {
        apigeeConfig?.run {
            // Each call makes its own SupervisorJob scope, and nothing keeps a reference to it, so
            // this code never cancels the coroutine.
            val supervisorJob = SupervisorJob()
            val scope = CoroutineScope(supervisorJob + Dispatchers.IO)
            scope.launch {
                try {
                    // An exception from the Apigee token request or from the first refresh lands
                    // in the catch below and is passed to the callback unchanged.
                    val apigeeToken = ApigeeHelper.generateApigeeAccessToken(apigeeConfig)

                    // suspendCoroutine turns the refreshToken callback into a value. Passing null
                    // as the activity means no UI can start, and a success with a null or empty
                    // access token is treated as a failure.
                    val ciamToken = suspendCoroutine<String> { cont ->
                        refreshToken(null) { result ->
                            val ssoToken = result.getOrNull()
                            val token = ssoToken?.accessToken
                            when {
                                !result.isSuccess || token.isNullOrEmpty() -> {
                                    cont.resumeWithException(result.exceptionOrNull() ?: SEAuthentModuleException("refreshToken failed"))
                                }
                                else -> {
                                    cont.resume(token)
                                }
                            }
                        }
                    }

                    callSetUserApigeeEndpoint(apigeeToken, ciamToken, userData) { result ->
                        when {
                            result.isFailure -> {
                                callback(Result.failure(result.exceptionOrNull() ?: SEAuthentModuleException("cIAM users request failed")))
                            }
                            else -> {
                                // The PUT result is delivered only if this second refresh also
                                // succeeds; if it fails, the caller gets a failure even though the
                                // server accepted the update.
                                refreshToken(null) { refreshResult ->
                                    if (refreshResult.isFailure) {
                                        callback(Result.failure(SEAuthentModuleException("cIAM users request was successful but refreshToken failed afterwards")))
                                    } else {
                                        callback(result)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    callback(Result.failure(e))
                }
            }
        } ?: callback(Result.failure(SEAuthentModuleException("apigeeConfig must not be null for setUser API")))
    }

    /**
     * The caller's map is changed in place: profileLastUpdateSource is added to it before it is
     * serialized into the PUT body.
     */
    internal fun callSetUserApigeeEndpoint(
        apigeeToken: String,
        ciamToken: String,
        userData: MutableMap<String, Any>,
        callback: (Result<Map<String, Any?>>) -> Unit,
    ) {
        apigeeConfig?.let {
            val url = "${apigeeConfig.baseApiUrl}/v1/customer-journey/identity/user/users"
            userData["profileLastUpdateSource"] = clientCredentials.applicationName
            val headers = ApigeeHelper.buildApigeeCiamHeaders(apigeeToken, ciamToken)
            OkHttpHelper.put(url, true, headers, payload = OkHttpHelper.mapToRequestBody(userData)) { result ->
                if (result.isSuccess) {
                    // getOrThrow cannot throw inside this isSuccess branch.
                    val updatedUsersResponse = result.getOrThrow()
                    val userType = object : TypeToken<Map<String, Any>>(){}.type
                    var reader: Reader? = null
                    var map: Map<String, Any>? = null
                    // A missing body or a Gson error only logs; map stays null and the request
                    // ends in the "Could not parse" failure. The finally block closes the reader
                    // on both outcomes.
                    try {
                        reader = updatedUsersResponse.body?.charStream()
                        if (reader != null) {
                            map = OkHttpHelper.createGsonWithNulls().fromJson(reader, userType)
                        } else {
                            SEIDMSLog.error("reader is null")
                        }
                    } catch (e: Exception) {
                        SEIDMSLog.error(e.toString())
                    } finally {
                        reader?.close()
                    }
                    map?.let {
                        callback(Result.success(it))
                    } ?: callback(Result.failure(SEAuthentModuleException("Could not parse setUser response")))
                }

                // A Result holds either a value or an exception, never both, so at most one of the
                // two branches calls the callback.
                if (result.exceptionOrNull() != null) {
                    callback(Result.failure(result.exceptionOrNull() ?: SEAuthentModuleException("setUser request failed")))
                }
            }
        } ?: callback(Result.failure(SEAuthentModuleException("apigeeConfig must not be null for setUser API")))
    }

    /**
     * future.result would block until the request finishes, but every caller runs this from the
     * finished callback, so it returns at once. A missing key is returned as a failure Result
     * instead of being thrown.
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    internal fun futureToSSOAuthStateResult(future: AccountManagerFuture<Bundle>): Result<SSOAuthStateToken> {
        val authStateJson = future.result.getString("KEY_CLIENT_AUTH_STATE") ?: run {
            return Result.failure(
                SSOServiceException.fromException(
                    SEAuthentModuleException("authStateJson from account manager is null")
                )
            )
        }
        val clientEndpointsJson = future.result.getString("KEY_CLIENT_ENDPOINTS") ?: run {
            return Result.failure(
                SSOServiceException.fromException(
                    SEAuthentModuleException("clientEndpoints from account manager is null")
                )
            )
        }
        // The auth state is deserialized here, while the endpoints JSON is passed on as a string
        // for SSOHelper to handle.
        val authState = AuthState.jsonDeserialize(authStateJson)
        return SSOHelper.authStateToSSOAuthStateResult(context, authState, clientEndpointsJson)
    }

    /**
     * Login and logout only start the launcher; the activity result contract behind it runs the
     * flow and delivers the result.
     */
    override fun login(resultLauncher: ActivityResultLauncher<LoginOptions>, options: LoginOptions) {
        resultLauncher.launch(options)
    }

    override fun logout(resultLauncher: ActivityResultLauncher<LogoutOptions>, options: LogoutOptions) {
        resultLauncher.launch(options)
    }

    /**
     * The accessToken placed in the URL is the argument given by the caller, not a token read from
     * the account. The bundle sets no ALLOW_ACTIVITY_LAUNCH flag.
     */
    override fun sessionTransfer(
        activity: Activity,
        targetAppName: String,
        targetLinkUri: String?,
        accessToken: String,
        openCustomTab: Boolean,
        onEncodedUrlReceivedCallback: (Result<String>) -> Unit
    ) {
        val accountManager = AccountManager.get(activity)
        val account = AuthenticatorHelper.getAccount(activity) ?: run {
            onEncodedUrlReceivedCallback(Result.failure(SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED))
            return
        }
        accountManager.getAuthToken(
            account,
            clientCredentials.clientId,
            AuthenticatorHelper.getTokenBundle(
                activity
            ),
            activity,
            { future ->
                try {
                    val clientEndpointsJson = future.result
                        .getString("KEY_CLIENT_ENDPOINTS")
                    // A missing endpoints entry throws NullPointerException here, which the catch
                    // below turns into a failure.
                    val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(
                        clientEndpointsJson!!
                    )

                    val url = getSessionTransferUrl(targetAppName, targetLinkUri, accessToken, clientEndpoints.authorizationEndpoint)
                    val uri = Uri.parse(url)
                    // With openCustomTab false, the URL is only returned, and the caller decides
                    // how to open it.
                    if (openCustomTab) {
                        val intent = CustomTabHelper.prepareCustomTab(
                            activity, uri, CustomTabManager(activity)
                        )
                        activity.startActivity(
                            intent
                        )
                    }
                    onEncodedUrlReceivedCallback(Result.success(url))
                } catch (e: Exception) {
                    SEIDMSLog.error("[NativeSSO] Failed to get the necessary information from the AccountManager: ${java.util.Arrays.toString(e.stackTrace)}")
                    onEncodedUrlReceivedCallback(Result.failure(e))
                }
            },
            Handler(activity.mainLooper)
        )
    }

    /**
     * These three methods differ only in the ProfileAction they build, and each passes
     * clientCredentials.applicationName into it.
     */
    override fun showManageIdentity(
        activity: Activity,
        identityType: ManageIdentityType,
        verifyOnly: Boolean?,
        cancelLink: Boolean?,
        callback: (Result<SSOAuthStateToken>) -> Unit
    ) {
        runProfileAction(activity, ProfileAction.ManageIdentityAction(
            clientCredentials.applicationName,
            identityType,
            verifyOnly,
            cancelLink), callback)
    }

    override fun showUserProfile(activity: Activity, callback: (Result<SSOAuthStateToken>) -> Unit) {
        runProfileAction(activity, ProfileAction.UserProfileAction(clientCredentials.applicationName), callback)
    }

    override fun showUserProfileCompletion(activity: Activity, callback: (Result<SSOAuthStateToken>) -> Unit) {
        runProfileAction(activity, ProfileAction.UserProfileCompletionAction(clientCredentials.applicationName), callback)
    }

    /**
     * Every construction overwrites the shared CredentialStorage value, so the most recently built
     * instance sets it for all code that reads it.
     */
    init {
        CredentialStorage.clientCredential = clientCredentials
    }

    companion object {
        private const val TAG = "NativeSSO"
        const val ARG_AUTH_STATE = "ARG_AUTH_STATE"
        const val ALLOW_ACTIVITY_LAUNCH = "ALLOW_ACTIVITY_LAUNCH"
        /**
         * It always returns false, whatever context is given.
         */
        fun isPermissionNeeded(context: Context): Boolean {
            return false
        }
        /**
         * Returns true when any registered authenticator was declared by this app's own package,
         * in other words when the app itself hosts an authenticator.
         */
        private fun isAuthenticatorApplication(context: Context): Boolean {
            val accountManager = AccountManager.get(context)
            val accountType: String = context.packageName
            val authenticatorTypes: Array<AuthenticatorDescription> =
                accountManager.authenticatorTypes
            for (desc in authenticatorTypes) {
                if (desc.packageName == accountType) return true
            }
            return false
        }

        @Throws(SEAuthentModuleException::class, MalformedURLException::class)
        fun getSessionTransferUrl(
            targetAppName: String,
            targetLinkUri: String?,
            accessToken: String,
            hostUrl: String
        ): String {
            // Only the first empty parameter is reported, in the order app name, token, host.
            val invalidParameterError =
                checkSessionTransferUrlParameters(targetAppName, accessToken, hostUrl)
            if (invalidParameterError.isNotEmpty()) {
                throw SEAuthentModuleException(invalidParameterError)
            }

            var sessionTransferUrl = "/identity/TransferSession"
            sessionTransferUrl = "$sessionTransferUrl?app=${Uri.encode(targetAppName)}"
            if (!targetLinkUri.isNullOrEmpty()) {
                sessionTransferUrl =
                    "$sessionTransferUrl&target_link_uri=${Uri.encode(targetLinkUri)}"
            }
            // This second encoding is what turns the inner "%" signs into "%25", so the inner
            // values end up encoded twice.
            sessionTransferUrl = Uri.encode(sessionTransferUrl)
            // URL throws MalformedURLException for a host string without a known protocol. Only
            // the protocol and host are kept, so any port or path in hostUrl is dropped.
            val url = URL(hostUrl)
            val baseUrl = "${url.protocol}://${url.host}/"
            // The access token is inserted as it is, without Uri.encode.
            sessionTransferUrl =
                "${baseUrl}identity/secur/frontdoor.jsp?sid=$accessToken&retURL=$sessionTransferUrl"

            return sessionTransferUrl
        }
        private fun checkSessionTransferUrlParameters(
            targetAppName: String,
            accessToken: String,
            hostUrl: String
        ): String = when {
            targetAppName.isEmpty() -> "Target App name is empty"
            accessToken.isEmpty() -> "Access Token is empty"
            hostUrl.isEmpty() -> "Host URL is empty"
            else -> ""
        }

        /**
         * Both bundle entries are required; if either is missing, the !! operator throws and the
         * catch reports a failure. A null access token becomes an empty string before the revoke
         * endpoint URL is built.
         */
        private fun revokeTokenCallback(
            onTokenInvalidated: (Result<Unit>) -> Unit,
            future: AccountManagerFuture<Bundle>
        ) {
            try {
                val authStateJson = future.result.getString("KEY_CLIENT_AUTH_STATE")
                val clientEndpointsJson = future.result
                    .getString("KEY_CLIENT_ENDPOINTS")
                val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(
                    clientEndpointsJson!!
                )
                val authState = AuthState.jsonDeserialize(authStateJson!!)
                val url: String =
                    clientEndpoints.getRevokeTokenEndpoint(authState.accessToken ?: "")
                // The response is closed at once because only the outcome of the request matters
                // here, not its body.
                OkHttpHelper.get(url) { result ->
                    result.getOrNull()?.close()
                    if (result.isSuccess) onTokenInvalidated(Result.success(Unit))
                    result.exceptionOrNull()?.let {
                        onTokenInvalidated(Result.failure(it))
                    }
                }
            } catch (e: Exception) {
                SEIDMSLog.error("[NativeSSO] Failed to get the necessary information from the AccountManager: ${java.util.Arrays.toString(e.stackTrace)}")
                onTokenInvalidated(Result.failure(e))
            }
        }
    }
}
