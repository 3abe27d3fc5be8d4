/*
 * Links AppAuth authorization state to the Android AccountManager. Authorization state, client
 * credentials and endpoint JSON are kept as account user data, read back to answer token requests,
 * and refreshed against the token endpoint. refreshToken reads the stored state and picks a
 * credential, then hands off to refreshTokenAndUpdateStorage. That method strips the scope, sends
 * the refresh request, writes the updated state back and reports it through a callback. The
 * get*Bundle methods build the option bundles a caller sends, each starting from the shared bundle
 * with package signatures and app name, while the create*ResultBundle methods shape replies in
 * AccountManager's key format.
 */
package com.se.module.seidms.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.helpers.SignatureHelper
import com.se.module.seidms.model.BaseCredential
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.utils.PackageUtils

import java.util.ArrayList
import java.util.Collections
import java.util.Objects

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

import org.json.JSONException

import net.openid.appauth.Preconditions
import net.openid.appauth.TokenRequest

object AuthenticatorHelper {
    private const val TAG = "AuthenticatorHelper"

    /**
     * Reads the serialized AuthState stored as user data under the key authTokenType. It returns
     * null when the caller is not authorized or nothing non-empty is stored, so an unauthorized
     * caller looks the same as an account with no state.
     */
    private fun getAuthState(
        accountManager: AccountManager,
        account: Account?,
        authTokenType: String?,
        isApplicationAuthorized: Boolean
    ): AccountManagerData? {
        val authState = accountManager.getUserData(account, authTokenType)
        return if (isApplicationAuthorized && !authState.isNullOrEmpty()) {
            AccountManagerData(authState, null, authTokenType, null)
        } else null
    }

    /**
     * Refreshes the token for a caller whose signatures in options pass
     * SignatureHelper.checkSignatures. Failures are reported with code 0: missing stored state,
     * unparsable JSON, or an AuthorizationException from the token endpoint. The
     * IllegalStateException raised by refreshTokenAndUpdateStorage is thrown to the caller instead
     * of going to the callback.
     */
    internal fun refreshToken(
        context: Context,
        am: AccountManager,
        account: Account?,
        authTokenType: String,
        options: Bundle,
        callback: OnRefreshTokenReceivedCallback
    ) {
        val accountManagerData = getAuthState(
            am, account, authTokenType,
            SignatureHelper.checkSignatures(context, options)
        )
        // Read before the refresh so the result bundle carries the same endpoints JSON that is
        // stored with the account.
        val endpoints = am.getUserData(account, "KEY_CLIENT_ENDPOINTS")
        val authState = accountManagerData?.authState
        if (accountManagerData == null || authState.isNullOrEmpty()) {
            callback.onErrorRefreshToken(
                0,
                "[$TAG] refreshToken: Application is not authorized"
            )
            return
        }

        val credential: ClientCredential
        val lastAuthState: AuthState
        try {
            // A credential stored with the account wins. Otherwise the caller's credential JSON in
            // options is used, and it must then be present.
            credential =
                if (accountManagerData.baseCredentialsJson.isNullOrEmpty()) ClientCredential.jsonDeserialize(
                    options.getString("KEY_OPTIONS_CLIENT_CREDENTIALS")!!
                ) else ClientCredential.jsonDeserialize(accountManagerData.baseCredentialsJson!!)
            // A parse failure in either the credential or the state is reported through the
            // callback rather than thrown.
            lastAuthState = AuthState.jsonDeserialize(authState)
        } catch (e: JSONException) {
            callback.onErrorRefreshToken(0, e.message)
            return
        }


        // The result arrives asynchronously from AppAuth. The object passed back is the same
        // AuthState after update, so an error is read from its authorizationException.
        refreshTokenAndUpdateStorage(
            context,
            account,
            accountManagerData.clientID,
            lastAuthState,
            credential,
        ) { data ->
            val exception = data.authorizationException
            if (exception != null) {
                callback.onErrorRefreshToken(0, exception.toJsonString())
                return@refreshTokenAndUpdateStorage
            }

            // The bundle carries the new access token and the whole updated state as JSON, so the
            // caller can keep its own copy.
            val bundle = createAuthTokenResultBundle(
                account?.name,
                account?.type,
                data.accessToken,
                data.jsonSerializeString(),
                endpoints
            )
            callback.onRefreshTokenReceived(bundle)
        }


    }

    /**
     * Answers from stored data without a network call. peekAuthToken gives whatever token
     * AccountManager holds for the type, possibly null, and it is packaged with the stored state
     * and endpoints. A null return means not authorized or no stored state.
     */
    fun getTokenFromAccountManager(
        accountManager: AccountManager,
        account: Account,
        authTokenType: String,
        isApplicationAuthorized: Boolean
    ): Bundle? {
        val accountManagerData =
            getAuthState(accountManager, account, authTokenType, isApplicationAuthorized)
        val authState = accountManagerData?.authState
        if (!authState.isNullOrEmpty()) {
            val authToken = accountManager.peekAuthToken(account, authTokenType)
            val endpoints = accountManager.getUserData(account, "KEY_CLIENT_ENDPOINTS")
            return createAuthTokenResultBundle(
                account.name, account.type, authToken,
                authState, endpoints
            )
        }
        return null
    }

    /**
     * Registers the account through AccountManager.addAccount, passing the endpoints, state and
     * credential in the options bundle. The client id of the last authorization request is passed
     * as the auth token type, so that response must be present or the !! throws before anything is
     * added.
     */
    fun createNewAccount(
        authState: AuthState,
        endpointsConfiguration: ClientEndpointsConfiguration,
        cred: BaseCredential,
        activity: Activity,
        callback: (Result<Unit>) -> Unit
    ) {
        val accountManager = AccountManager.get(activity)
        accountManager.addAccount(
            AccountTypes.getAccountType(
                endpointsConfiguration.environment,
                activity.resources
            ),
            authState.lastAuthorizationResponse!!.request.clientId,
            null,
            getAddAccountBundle(endpointsConfiguration, authState, cred, activity),
            activity,
            { future ->
                try {
                    // Reading result rethrows a cancelled or failed add-account operation, which
                    // the catch turns into Result.failure. The callback runs on the activity's
                    // main looper.
                    future.result
                    callback(Result.success(Unit))
                } catch (ex: Exception) {
                    callback(Result.failure(ex))
                }
            },
            Handler(activity.mainLooper)
        )
    }

    /**
     * Precondition: the state must hold a refresh token and a last authorization response, else
     * IllegalStateException is thrown before any network call. The callback runs on every
     * completion, success or error, and only a success is saved through
     * Authenticator.updateUserData.
     */
    internal fun refreshTokenAndUpdateStorage(
        context: Context,
        account: Account?,
        authTokenType: String?,
        authState: AuthState,
        credential: BaseCredential,
        callback: (AuthState) -> Unit
    ) {
        // Builds a refresh token request from the last authorization response
        val additionalParameters = Collections.emptyMap<String, String>()
        if (authState.refreshToken == null) {
            throw IllegalStateException("No refresh token available for refresh request")
        }
        val lastResponse = authState.lastAuthorizationResponse
            ?: throw IllegalStateException("No authorization configuration available for refresh request")
        val serviceConfiguration = lastResponse.request.configuration
        val clientId = lastResponse.request.clientId
        Objects.requireNonNull(serviceConfiguration)
        val refreshToken = authState.refreshToken
        // The builder makes the same checks (client id, grant type, refresh token, parameters).
        val refreshRequest = TokenRequest.Builder(serviceConfiguration, clientId)
            .setGrantType("refresh_token")
            .setRefreshToken(refreshToken)
            .setAdditionalParameters(additionalParameters)
            .build()
        val currentResponse = authState.lastAuthorizationResponse
        // The scope is stripped from the refresh request, using the last response's configuration
        // when one exists and otherwise the state's configuration.
        val tokenRequest =
            removeScope(refreshRequest, if (currentResponse != null) currentResponse.request.configuration else authState.authorizationServiceConfiguration)

        // The secret and method come from the credential. Without a usable secret this yields
        // NoClientAuthentication.
        val clientAuthentication = SSOClientAuthentication.getClientAuthentication(
            credential.clientSecret,
            credential.clientAuthenticationType
        )

        // The service selects the browser and binds its custom tabs service while the request runs.
        val authorizationService = AuthorizationService(context)

        // update either merges the response or records the exception in authState, so the callback
        // reads both outcomes from the same object.
        val copyDoneCallback = AuthorizationService.TokenResponseCallback { response, exception ->
            authState.update(response, exception)
            // Only a successful refresh is persisted. On error the stored user data stays
            // unchanged.
            if (exception == null) {
                Authenticator.updateUserData(context, account, authTokenType, authState)
            }
            callback(authState)
        }

        SEIDMSLog.debug("Initiating code exchange request to ${tokenRequest.configuration.tokenEndpoint}")
        authorizationService.performTokenRequest(tokenRequest, clientAuthentication, copyDoneCallback)
        authorizationService.dispose()
    }

    // Rebuilds the token request without a scope
    internal fun removeScope(
        tokenRequest: TokenRequest,
        authorizationServiceConfiguration: AuthorizationServiceConfiguration?
    ): TokenRequest {
        // Every field except scope is copied across. setScope is never called, so the rebuilt
        // request carries no scope.
        val requestClientId = tokenRequest.clientId
        Objects.requireNonNull(authorizationServiceConfiguration!!)
        Preconditions.checkNotEmpty(requestClientId, "clientId cannot be null or empty")
        val requestNonce = tokenRequest.nonce
        // An empty nonce is passed to the builder as null rather than as an empty string.
        val nonce = if (TextUtils.isEmpty(requestNonce)) null else requestNonce
        // The builder checks the code, verifier, grant type, redirect URI and refresh token, and
        // needs a redirect URI for a code exchange. Refresh requests may omit it.
        return TokenRequest.Builder(tokenRequest.configuration, tokenRequest.clientId)
            .setNonce(nonce)
            .setGrantType(tokenRequest.grantType)
            .setRedirectUri(tokenRequest.redirectUri)
            .setAuthorizationCode(tokenRequest.authorizationCode)
            .setRefreshToken(tokenRequest.refreshToken)
            .setCodeVerifier(tokenRequest.codeVerifier)
            .setAdditionalParameters(tokenRequest.additionalParameters)
            .build()
    }

    /**
     * Shared base for the option bundles: the signatures of this app's package and the app's
     * display name. The signatures are copied into an ArrayList because putStringArrayList takes
     * only that type. The run, refresh, token and logout bundles add an action code on top.
     */
    private fun getCommonBundle(context: Context): Bundle {
        val builder = Bundle()
        builder.putString("KEY_OPTION_SECURITY", "safe")
        val signats =
            SignatureHelper.getApplicationSignature(context.packageName, context)
        builder.putStringArrayList("KEY_SIGNATURES", ArrayList(signats))
        val name = PackageUtils.getCurrentAppName(context)
        builder.putString("EXTRA_CLIENT_APP_NAME", name)
        return builder
    }

    fun getRunSSOBundle(
        cred: ClientCredential,
        context: Context
    ): Bundle {
        val builder = getCommonBundle(context)
        // Action 1 goes with the credential JSON. The refresh bundle uses 2 with the same
        // credential, while the token bundle uses 3 and the logout bundle 4, both without
        // credentials.
        builder.putInt("KEY_OPTION_ACTION", 1)
        builder.putString(
            "KEY_OPTIONS_CLIENT_CREDENTIALS",
            cred.jsonSerialize()
                .toString()
        )
        return builder
    }

    fun getLogoutBundle(context: Context): Bundle {
        val builder = getCommonBundle(context)
        builder.putInt("KEY_OPTION_ACTION", 4)
        return builder
    }

    fun getTokenBundle(context: Context): Bundle {
        val builder = getCommonBundle(context)
        builder.putInt("KEY_OPTION_ACTION", 3)
        return builder
    }

    fun getRefreshTokenBundle(
        cred: ClientCredential,
        context: Context
    ): Bundle {
        val builder = getCommonBundle(context)
        builder.putInt("KEY_OPTION_ACTION", 2)
        builder.putString(
            "KEY_OPTIONS_CLIENT_CREDENTIALS",
            cred.jsonSerialize()
                .toString()
        )
        return builder
    }

    internal fun getAddAccountBundle(
        cec: ClientEndpointsConfiguration,
        authState: AuthState,
        cred: BaseCredential,
        context: Context
    ): Bundle {
        // No action code is set here. This bundle carries the endpoints, the serialized AuthState
        // and the credential, under the same keys the other bundles and the result bundles use.
        val builder = getCommonBundle(context)
        builder.putString(
            "KEY_CLIENT_ENDPOINTS",
            cec.jsonSerialize()
                .toString()
        )
        builder.putString("KEY_CLIENT_AUTH_STATE", authState.jsonSerializeString())
        builder.putString(
            "KEY_OPTIONS_CLIENT_CREDENTIALS",
            cred.jsonSerialize()
                .toString()
        )
        return builder
    }

    /**
     * Reply for an added account in AccountManager's standard keys. A null argument is stored as a
     * null entry rather than omitted.
     */
    internal fun createAddAccountResultBundle(
        accountName: String?,
        accountType: String?,
        clientAuthToken: String?
    ): Bundle {
        return Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, accountName)
            putString(AccountManager.KEY_ACCOUNT_TYPE, accountType)
            putString(AccountManager.KEY_AUTHTOKEN, clientAuthToken)
        }
    }

    /**
     * Unlike createAddAccountResultBundle, a null argument leaves its key out, so a reader sees a
     * missing key rather than a null value.
     */
    internal fun createAuthTokenResultBundle(
        accountName: String?,
        accountType: String?,
        clientAuthToken: String?,
        clientAuthState: String?,
        clientEndpointsJson: String?
    ): Bundle {
        return Bundle().apply {
            accountName?.let {
                putString(
                    AccountManager.KEY_ACCOUNT_NAME,
                    accountName
                )
            }
            accountType?.let {
                putString(
                    AccountManager.KEY_ACCOUNT_TYPE,
                    accountType
                )
            }
            clientAuthToken?.let { putString(AccountManager.KEY_AUTHTOKEN, clientAuthToken) }
            clientAuthState?.let { putString("KEY_CLIENT_AUTH_STATE", clientAuthState) }
            clientEndpointsJson?.let { putString("KEY_CLIENT_ENDPOINTS", clientEndpointsJson) }
        }
    }

    /**
     * Returns the first account of the type taken from resources, or null when none exists. With
     * several accounts, the order AccountManager returns them in decides which one is used.
     */
    fun getAccount(context: Context): Account? {
        val am = AccountManager.get(context)
        val account = am.getAccountsByType(
            AccountTypes.getAccountType(
                context.resources
            )
        )
        return if (account.isNotEmpty()) account[0] else null
    }

    /**
     * Both methods are called from refreshToken. Errors before or from the token request go to
     * onErrorRefreshToken, and a success goes to onRefreshTokenReceived.
     */
    interface OnRefreshTokenReceivedCallback {
        fun onErrorRefreshToken(code: Int, message: String?)

        fun onRefreshTokenReceived(bundle: Bundle)
    }
}
