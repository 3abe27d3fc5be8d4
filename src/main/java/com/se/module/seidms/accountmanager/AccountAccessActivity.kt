/*
 * Runs one account operation for a calling app and reports the outcome through an
 * AccountAuthenticatorResponse. The launch Intent from validateAccountIntent carries the response,
 * an action string, an optional account, the account type, the token type and an options bundle.
 * If SignatureHelper accepts the signatures in the options, onCreate runs the action at once;
 * otherwise a grant/deny dialog decides. performAction routes to the add, get-token, SSO, refresh
 * or logout handler, and these report through sendSuccessAndFinish or sendErrorAndFinish. The
 * isDecisionMade flag links onCreate's paths with onStop, which removes the cached signatures when
 * no decision was made.
 */
package com.se.module.seidms.accountmanager

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AlertDialog

import com.se.module.seidms.R
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.helpers.IdTokenHelper
import com.se.module.seidms.helpers.OkHttpHelper
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.helpers.SignatureHelper
import com.se.module.seidms.model.BaseCredential
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.TokenStorage

import net.openid.appauth.AuthState

import org.json.JSONException

import okhttp3.Response

class AccountAccessActivity: Activity() {

    /**
     * Set once in onCreate from the launch extras; all results and errors are sent to it, so using
     * it before onCreate throws because it is lateinit.
     */
    internal lateinit var mResponse: AccountAuthenticatorResponse
    /**
     * An empty Bundle when the extra is absent; the dialog buttons and onStop read KEY_SIGNATURES
     * from it again.
     */
    internal lateinit var mOptions: Bundle

    /**
     * The activity result is always RESULT_OK, even after an error; the real outcome goes only
     * through mResponse. Passing 0,0 suppresses the closing animation, matching the NO_ANIMATION
     * flag set at launch.
     */
    private fun finishAuthentication() {
        setResult(Activity.RESULT_OK, null)
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutId = R.layout.seidms_activity_get_account_validator
        setContentView(layoutId)


        var clientAppName: String
        // Extras are required: a launch without them, or without the response or token type below,
        // throws before any UI is shown.
        val extra: Bundle = intent.extras!!
        var ret = extra.getString(EXTRA_CLIENT_APP_NAME)
        clientAppName = if (ret == null) "" else ret
        val action = extra.getString(EXTRA_ACTION)

        mResponse = extra.getParcelable(EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE)!!
        mOptions = extra.getParcelable(EXTRA_AUTHENTICATION_OPTIONS) ?: Bundle()
        val tokenType = extra.getString(EXTRA_TOKEN_TYPE)!!

        // The safe cast gives null when the extra is absent or is not an Account, so handlers
        // receive a nullable account.
        val account = extra.getParcelable<Parcelable>(EXTRA_ACCOUNT) as? Account
        val accountType = extra.getString(AccountManager.KEY_ACCOUNT_TYPE)

        // The flag is set before acting so that onStop keeps the signatures when the check passes
        // and no dialog is shown.
        if (SignatureHelper.checkSignatures(this, mOptions)) {
            isDecisionMade = true
            SEIDMSLog.debug("[$TAG] Signature valid")
            performAction(action, account, accountType, tokenType, mOptions)
            return
        }

        val txt = resources.getString(R.string.seidms_grant_text)
        // The app name fills the grant text's format argument; a missing name becomes an empty
        // string.
        val alertMessage = String.format(txt, clientAppName)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.seidms_grant_title))
        builder.setMessage(alertMessage)
        // With cancel disabled, back or outside taps cannot close the dialog, so only the two
        // buttons lead to a decision.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.seidms_grant_button_text) {
                dialogInterface: DialogInterface, _: Int ->
            SEIDMSLog.debug("[$TAG] Granted access")
            dialogInterface.dismiss()
            isDecisionMade = true
            performAction(action, account, accountType, tokenType, mOptions)
        }
        builder.setNegativeButton(R.string.seidms_deny_button_text) {
                dialogInterface: DialogInterface, _: Int ->
            SEIDMSLog.debug("[$TAG] Denied access")
            dialogInterface.dismiss()
            isDecisionMade = true
            // Deny undoes the caching done just before the dialog was shown, then reports
            // ERROR_CODE_CANCELED.
            SignatureHelper.removeSignaturesToCache(this, mOptions.getStringArrayList(KEY_SIGNATURES))
            mResponse.onError(AccountManager.ERROR_CODE_CANCELED, "The user denied access to the account.")
            finishAuthentication()
        }

        // Signatures are cached before the user answers; deny or onStop without a decision removes
        // them again, while grant leaves them cached.
        SignatureHelper.addSignaturesToCache(this, mOptions.getStringArrayList(KEY_SIGNATURES))

        val alert = builder.show()
        // The buttons are fetched after show() because the dialog creates them only when shown.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.seui_primary_active, theme))
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.seui_primary_active, theme))
    }

    /**
     * Exceptions thrown synchronously by a handler become an error with code 0 and a message
     * naming the action. Callbacks that run later are outside this try. An unknown or null action
     * finishes without calling mResponse.
     */
    private fun performAction(action: String?, account: Account?, accountType: String?, tokenType: String, options: Bundle) {
        try {
            when (action) {
                EXTRA_ACTION_ADD_ACCOUNT -> {
                    performAddAccountAction(accountType, tokenType, options)
                }
                EXTRA_ACTION_GET_TOKEN -> {
                    performGetTokenAction(account, tokenType)
                }
                EXTRA_ACTION_RUN_SSO -> {
                    performRunSSOAction(account, tokenType, options)
                }
                EXTRA_ACTION_LOGOUT -> {
                    performLogoutAction(account)
                }
                EXTRA_ACTION_REFRESH_TOKEN -> {
                    performRefreshTokenAction(account, tokenType, options)
                }
                else -> {
                    finishAuthentication()
                }
            }

        } catch(e: Exception) {
            sendErrorAndFinish(0, "[$TAG] action=$action => $e")
        }
    }

    private fun sendErrorAndFinish(code: Int, errorMessage: String?) {
        SEIDMSLog.error("[$TAG] finishAuthentication error code=$code message=$errorMessage")
        mResponse.onError(code, errorMessage)
        finishAuthentication()
    }

    private fun sendSuccessAndFinish(result: Bundle?) {
        SEIDMSLog.debug("[$TAG] finishAuthentication success")
        mResponse.onResult(result)
        finishAuthentication()
    }

    /**
     * Needs non-empty auth state and endpoints JSON in the options, otherwise it throws and
     * performAction reports code 0. The account name is the id token's display name; an account of
     * this type with that name gets its data updated, otherwise a new account is created.
     */
    internal fun performAddAccountAction(accountType: String?, tokenType: String, options: Bundle) {
        val optEncAuthStateString = options.getString("KEY_CLIENT_AUTH_STATE") ?: ""
        val optEncEndpointsConfiguration = options.getString("KEY_CLIENT_ENDPOINTS") ?: ""
        if (optEncAuthStateString.isEmpty() || optEncEndpointsConfiguration.isEmpty()) {
            throw SEAuthentModuleException("Missing performAddAccountAction options information")
        }

        val optAuthState = AuthState.jsonDeserialize(optEncAuthStateString)
        // An auth state without an id token throws here and is reported as an error.
        val idToken = optAuthState.idToken!!
        val accountName = IdTokenHelper.getDisplayName(idToken)

        val am = AccountManager.get(this)
        val accounts: Array<Account> = am.getAccountsByType(accountType)
        var account: Account? = null
        // Linear search; the first account whose name matches is reused.
        for (i in accounts.indices) {
            if (accounts[i].name == accountName) {
                account = accounts[i]
                break
            }
        }
        if (account == null) {
            account = Account(accountName, accountType)

            // The access token is recorded under tokenType; fallback client credentials are stored
            // only when the option is present and non-empty.
            val tokenStorage = TokenStorage()
            tokenStorage.addToken(tokenType, optAuthState.accessToken!!)

            val optEncFallbackClientCredential  = options.getString("KEY_OPTIONS_CLIENT_CREDENTIALS") ?: ""
            if (optEncFallbackClientCredential.isNotEmpty())
                tokenStorage.addClientCredentialsJsonString(tokenType, optEncFallbackClientCredential)

            // These user-data keys are the ones the get-token, SSO and logout handlers read back:
            // token storage, auth state under the tokenType key, and endpoints.
            val userData = Bundle()
            userData.putString("KEY_TOKEN_STORAGE", tokenStorage.jsonSerializeString())
            userData.putString(tokenType, optEncAuthStateString)
            userData.putString("KEY_CLIENT_ENDPOINTS", optEncEndpointsConfiguration)

            am.addAccountExplicitly(account, "dummy", userData)
            // Visibility is set for both legacy package categories so apps in either group can see
            // the account.
            am.setAccountVisibility(account, AccountManager.PACKAGE_NAME_KEY_LEGACY_VISIBLE, AccountManager.VISIBILITY_VISIBLE)
            am.setAccountVisibility(account, AccountManager.PACKAGE_NAME_KEY_LEGACY_NOT_VISIBLE, AccountManager.VISIBILITY_VISIBLE)
            // Caching the access token here is what lets performGetTokenAction return it through
            // peekAuthToken.
            am.setAuthToken(account, tokenType, optAuthState.accessToken)
        } else {
            Authenticator.updateUserData(this, account, tokenType, optAuthState)
        }

        val bundle = AuthenticatorHelper.createAddAccountResultBundle(accountName, accountType, optAuthState.accessToken)
        sendSuccessAndFinish(bundle)
    }

    /**
     * No network: returns the cached token and the stored auth state for tokenType. A missing or
     * empty auth state throws "not authorized". Endpoints may be null and are passed on as is.
     */
    internal fun performGetTokenAction(account: Account?, tokenType: String) {
        val am = AccountManager.get(this)
        val optEncEndpointsConfiguration = am.getUserData(account, "KEY_CLIENT_ENDPOINTS")
        val accessToken = am.peekAuthToken(account, tokenType)
        val optEncAuthStateString = am.getUserData(account, tokenType)
        if (optEncAuthStateString == null || optEncAuthStateString.isEmpty())
            throw SEAuthentModuleException("Application is not authorized")

        val bundle = AuthenticatorHelper.createAuthTokenResultBundle(
            account?.name,
            account?.type,
            accessToken,
            optEncAuthStateString,
            optEncEndpointsConfiguration
        )
        sendSuccessAndFinish(bundle)
    }

    /**
     * Delegates to AuthenticatorHelper; the callback maps its outcome to success or error and
     * finishes.
     */
    internal fun performRefreshTokenAction(account: Account?, tokenType: String, options: Bundle) {
        val am = AccountManager.get(this)

        val callback = object : AuthenticatorHelper.OnRefreshTokenReceivedCallback {
            override fun onRefreshTokenReceived(bundle: Bundle) {
                sendSuccessAndFinish(bundle)
            }
            override fun onErrorRefreshToken(code: Int, message: String?) {
                sendErrorAndFinish(code, message)
            }
        }

        AuthenticatorHelper.refreshToken(this, am, account, tokenType, options, callback)
    }

    /**
     * If auth state exists for this tokenType, it is a plain refresh; otherwise another client's
     * stored session is refreshed and used to run SSO for the caller.
     */
    internal fun performRunSSOAction(account: Account?, tokenType: String, options: Bundle) {

        val am = AccountManager.get(this)

        val optEncAuthStateString = am.getUserData(account, tokenType)
        if (optEncAuthStateString == null || optEncAuthStateString.isEmpty()) {
            refreshOtherAppTokenAndRunSSO(am, account, options)
        } else {
            val callback = object : AuthenticatorHelper.OnRefreshTokenReceivedCallback {
                override fun onRefreshTokenReceived(bundle: Bundle) {
                    sendSuccessAndFinish(bundle)
                }
                override fun onErrorRefreshToken(code: Int, message: String?) {
                    sendErrorAndFinish(code, message)
                }
            }

            AuthenticatorHelper.refreshToken(this, am, account, tokenType, options, callback)
        }
    }

    /**
     * The options must hold the caller's client credentials, or the !! throws. The SDK credentials
     * for the stored environment and isChina flag are tried first; if the account has no auth
     * state under their client id, the auth state and credentials of the token storage's first
     * stored client id are used instead. That session is refreshed, and its new access token runs
     * SSO for the caller's credentials.
     */
    internal fun refreshOtherAppTokenAndRunSSO(am: AccountManager, account: Account?, options: Bundle)  {

        val optEncEndpointsConfiguration = am.getUserData(account, "KEY_CLIENT_ENDPOINTS")
        val optEncClientCredential  = options.getString("KEY_OPTIONS_CLIENT_CREDENTIALS")!!
        val clientCredential = ClientCredential.jsonDeserialize(optEncClientCredential)
        val endpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(optEncEndpointsConfiguration)

        var fallbackClientCredential: BaseCredential = SdkCredentials.getClientCredentials(endpointsConfiguration.environment, endpointsConfiguration.isChina)

        val optEncAuthStateString = am.getUserData(account, fallbackClientCredential.clientId) ?: ""

        var optAuthState: AuthState
        if (optEncAuthStateString.isEmpty()) {
            val optEncTokenStorageString = am.getUserData(account, "KEY_TOKEN_STORAGE")
            if (optEncTokenStorageString == null || optEncTokenStorageString.isEmpty())
                // Neither the SDK client's auth state nor a token storage exists, so there is no
                // session to borrow.
                throw SEAuthentModuleException("No data in the Token Storage")
            val tokenStorage = TokenStorage.jsonDeserialize(optEncTokenStorageString)
            optAuthState = AuthState.jsonDeserialize(am.getUserData(account, tokenStorage.getFirstStoredClientId()))

            val optEncFallbackClientCredential = tokenStorage.getClientCredentialsJsonString(tokenStorage.getFirstStoredClientId())
            fallbackClientCredential = ClientCredential.jsonDeserialize(optEncFallbackClientCredential ?: "")
        } else {
            optAuthState = AuthState.jsonDeserialize(optEncAuthStateString)
        }

        SEIDMSLog.debug("[$TAG] fallbackClientCredential=$fallbackClientCredential")

        // An authorization exception is reported as ERROR_CODE_REMOTE_EXCEPTION with its JSON; the
        // labeled return leaves only this lambda.
        AuthenticatorHelper.refreshTokenAndUpdateStorage(this, account, fallbackClientCredential.clientId, optAuthState, fallbackClientCredential) { refreshResult ->
            refreshResult.authorizationException?.let {
                sendErrorAndFinish(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, it.toJsonString())
                return@refreshTokenAndUpdateStorage
            }

            val accessToken = refreshResult.accessToken!!
            SSOHelper.runSSOAndSaveAccount(this, accessToken, clientCredential, endpointsConfiguration) { result ->
                result?.authorizationException?.let {
                    sendErrorAndFinish(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, it.toJsonString())
                    return@runSSOAndSaveAccount
                }

                // The result carries the SSO result's access token and serialized state, with the
                // endpoints stored on the account.
                val bundle = AuthenticatorHelper.createAuthTokenResultBundle(
                    account?.name,
                    account?.type,
                    result?.accessToken,
                    result?.jsonSerializeString(),
                    optEncEndpointsConfiguration
                )
                sendSuccessAndFinish(bundle)
            }
        }
    }

    /**
     * Token storage and endpoints are read before removal because removing the account discards
     * its user data. A JSONException is only logged; the account is still removed but no
     * revocation is sent.
     */
    internal fun performLogoutAction(account: Account?) {
        val am = AccountManager.get(this)
        var optEncEndpointsConfiguration = am.getUserData(account, "KEY_CLIENT_ENDPOINTS")
        var optEncTokenStorageString = am.getUserData(account, "KEY_TOKEN_STORAGE")
        var tokenStorage: TokenStorage? = null
        var endpointsConfiguration: ClientEndpointsConfiguration? = null
        try {
            tokenStorage = TokenStorage.jsonDeserialize(optEncTokenStorageString)
            endpointsConfiguration = if (optEncEndpointsConfiguration != null) ClientEndpointsConfiguration.jsonDeserialize(optEncEndpointsConfiguration) else null
        } catch (e: JSONException) {
            SEIDMSLog.warn("[$TAG] No stored TokenStorage or ClientEndpointsConfiguration $e")
        }

        // Removal is asynchronous and its callback only logs; success is reported below without
        // waiting for it.
        am.removeAccount(
            account,
            null,
            {
                SEIDMSLog.debug("[$TAG] Account removed")
            },
            null)

        if (tokenStorage != null && endpointsConfiguration != null)
        {
            // One GET to the revoke endpoint built from each stored token value; successful
            // responses are closed and failures logged, and none are awaited before finishing.
            for ((_, value) in tokenStorage.getStoredTokensEntries()) {
                val revokeTokenEndpoint = endpointsConfiguration.getRevokeTokenEndpoint(value)
                OkHttpHelper.get(revokeTokenEndpoint) {
                    if (it.isSuccess) {
                        (it.getOrNull() as Response).close()
                        SEIDMSLog.debug("[$TAG] revoke endpoint SUCCESS")
                    }
                    it.exceptionOrNull()?.let {
                        SEIDMSLog.error("[$TAG] revoke endpoint FAILED $it")
                    }
                }
            }
        }
        sendSuccessAndFinish(null)
    }

    /**
     * Set true on a passing signature check, on grant and on deny; read only by onStop.
     */
    private var isDecisionMade = false
    /**
     * onStop does not call mResponse, so a caller whose user leaves without choosing gets no
     * result or error.
     */
    override fun onStop() {
        super.onStop()
        if (!isDecisionMade) {
            // remove the cached signatures when the activity stops before the user decided
            SignatureHelper.removeSignaturesToCache(this, mOptions.getStringArrayList(KEY_SIGNATURES))
        }
    }

    companion object {
        private const val TAG = "AccountAccessActivity"

        const val EXTRA_CLIENT_APP_NAME = "EXTRA_CLIENT_APP_NAME"

        private const val EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE = "EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE"
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_ACCOUNT = "EXTRA_ACCOUNT"
        private const val EXTRA_TOKEN_TYPE = "EXTRA_TOKEN_TYPE"
        private const val EXTRA_AUTHENTICATION_OPTIONS = "EXTRA_AUTHENTICATION_OPTIONS"

        /**
         * Options key holding the caller's signature strings used by the cache add and remove
         * calls.
         */
        const val KEY_SIGNATURES = "KEY_SIGNATURES"

        // Supported actions
        const val EXTRA_ACTION_GET_TOKEN = "GET_TOKEN"
        /**
         * These values are matched in performAction; any other value finishes without a result.
         */
        const val EXTRA_ACTION_RUN_SSO = "SSO"
        const val EXTRA_ACTION_ADD_ACCOUNT = "ADD_ACCOUNT"
        const val EXTRA_ACTION_REFRESH_TOKEN = "REFRESH_TOKEN"
        const val EXTRA_ACTION_LOGOUT = "LOGOUT"

        /**
         * Builds the launch Intent with all extras onCreate reads. A null account is passed
         * through, and null options become an empty Bundle in onCreate. The NO_ANIMATION flag
         * pairs with the zero transition in finishAuthentication.
         */
        fun validateAccountIntent(context: Context?, clientAppName: String?, action: String, response: AccountAuthenticatorResponse,
                                  account: Account?, accountType: String, tokenType: String, options: Bundle?): Intent {
            val intent = Intent(context, AccountAccessActivity::class.java)
            intent.putExtra(EXTRA_CLIENT_APP_NAME, clientAppName)
            intent.putExtra(EXTRA_ACTION, action)
            intent.putExtra(EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE, response )
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
            intent.putExtra(EXTRA_TOKEN_TYPE, tokenType)
            intent.putExtra(EXTRA_AUTHENTICATION_OPTIONS, options)

            // set NO_ANIMATION flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            return intent
        }
    }
}
