package com.se.module.seidms.accountmanager

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.helpers.SignatureHelper
import com.se.module.seidms.model.TokenStorage
import com.se.module.seidms.utils.PackageUtils
import net.openid.appauth.AuthState
import org.json.JSONException

/**
 * Implementation of the AbstractAccountAuthenticator from Android SDK.
 * This class is basically the wrapper of the AccountManager for logging in with SSO.
 * All of its methods are invoked by the system.
 */
class Authenticator(private val mContext: Context) : AbstractAccountAuthenticator(mContext) {

    /**
     * SOURCE retention means the marker exists only in source and checks nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Action

    enum class CallerState {
        /** The caller app asked for the safe mode and its signature is valid. */
        SAFE,
        /** We need to validate the caller app's signature. */
        NEED_VALIDATION,
        /**
         * The caller app does not ask for the safe mode. These requests are rejected.
         */
        LEGACY
    }

    override fun addAccount(
        response     : AccountAuthenticatorResponse,
        accountType  : String,
        authTokenType: String,
        requiredFeatures: Array<String?>?,
        callerData: Bundle
    ): Bundle? {
        // Only LEGACY callers are rejected here. NEED_VALIDATION still receives the activity
        // intent, as SAFE does.
        val callerState = computeCallerState(callerData)
        SEIDMSLog.verbose("[SsoAuthenticator] addAccount callerState=$callerState")
        if (callerState == CallerState.LEGACY) {
            // Returning null after onError tells AccountManager that the result was delivered
            // through the response.
            response.onError(AccountManager.ERROR_CODE_CANCELED, "The caller application has an incompatible version of cIAM module")
            return null
        }
        // The system launches this intent through KEY_INTENT. Here the caller name comes from
        // PackageUtils, not from the bundle.
        val intent: Intent          = AccountAccessActivity.validateAccountIntent(mContext, PackageUtils.getCallerAppName(mContext, callerData), "ADD_ACCOUNT", response, null, accountType, authTokenType, callerData)
        val bundle: Bundle          = Bundle()
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        callerData: Bundle
    ): Bundle? {
        // not used by cIAM
        return null
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle? {
        // not used by cIAM
        return null
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        callerData: Bundle
    ): Bundle? {
        // A missing KEY_OPTION_ACTION reads as 0. It matches no branch and ends up as the SSO
        // action.
        @Action val actionType: Int = callerData.getInt(KEY_OPTION_ACTION)
        val callerState = computeCallerState(callerData)
        SEIDMSLog.verbose("[SsoAuthenticator] getAuthToken actionType=$actionType, callerState=$callerState")
        if (callerState == CallerState.LEGACY) {
            response.onError(AccountManager.ERROR_CODE_CANCELED, "The caller application has an incompatible version of cIAM module")
            return null
        }

        // if the call is not allowed to launch any activity, we directly handle the request related to the action type
        val allowActivityLaunch: Boolean = callerData.getBoolean("ALLOW_ACTIVITY_LAUNCH")
        var actionName: String
        var intent: Intent
        when (actionType) {
            ACTION_GET_TOKEN -> {
                actionName = "GET_TOKEN"
                // This is the silent path. The answer goes through the response and no intent is
                // built, so null is returned.
                if (!allowActivityLaunch) {
                    val accountManager: AccountManager = AccountManager.get(mContext)
                    val tokenBundle = AuthenticatorHelper.getTokenFromAccountManager(accountManager, account, authTokenType, SignatureHelper.checkSignatures(mContext, callerData))
                    // A null token bundle is reported as error code 0, not as an AccountManager
                    // error constant.
                    if (tokenBundle != null) {
                        response.onResult(tokenBundle)
                    }
                    else {
                        response.onError(
                            0,
                            "[SsoAuthenticator] Application is not authorized for ACTION_GET_TOKEN"
                        )
                    }
                    return null
                }
            }

            // Logout always goes through the activity, whatever ALLOW_ACTIVITY_LAUNCH says.
            ACTION_LOGOUT -> {
                actionName = "LOGOUT"
            }

            ACTION_REFRESH_TOKEN -> {
                actionName = "REFRESH_TOKEN"
                if (!allowActivityLaunch) {
                    // Only callers that pass the signature check may refresh silently. The result
                    // arrives later through the callback, which is why null is returned right
                    // away.
                    if (SignatureHelper.checkSignatures(mContext, callerData)) {
                        val accountManager: AccountManager = AccountManager.get(mContext)
                        AuthenticatorHelper.refreshToken(mContext, accountManager, account, authTokenType, callerData,
                            object : AuthenticatorHelper.OnRefreshTokenReceivedCallback {
                                override fun onErrorRefreshToken(errorCode: Int, errorMessage: String?) {
                                    response.onError(errorCode, errorMessage)
                                }

                                override fun onRefreshTokenReceived(bundle: Bundle) {
                                    response.onResult(bundle)
                                }
                            }
                        )
                    }
                    else {
                        response.onError(
                            0,
                            "[SsoAuthenticator] Application is not authorized for ACTION_REFRESH_TOKEN"
                        )
                    }
                    return null
                }
            }

            else -> {
                // ACTION_RUN_SSO and every unrecognised action value both map to SSO.
                actionName = "SSO"
            }
        }
        // This path reads the client app name from the caller bundle, not from PackageUtils as
        // addAccount does.
        intent = AccountAccessActivity.validateAccountIntent(mContext, callerData.getString("EXTRA_CLIENT_APP_NAME"), actionName, response, account, account.type, authTokenType, callerData)
        val bundle: Bundle = Bundle()
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    override fun getAuthTokenLabel(authTokenType: String): String? {
        // The same label is returned for every token type.
        return "full"
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>
    ): Bundle? {
        //unused
        return null
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        callerData: Bundle
    ): Bundle? {
        // Method not applicable
        return null
    }

    /**
     * Determines whether a given caller needs a safe mode or not.
     */
    private fun computeCallerState(callerData: Bundle): CallerState {
        // A missing key defaults to an empty string. Any value other than exactly "safe" is
        // treated as LEGACY, and the comparison is case-sensitive.
        val securityType: String? = callerData.getString(KEY_OPTION_SECURITY, "")
        return if (securityType != KEY_OPTION_SECURITY_SAFE) {
            CallerState.LEGACY
        } else if (SignatureHelper.checkSignatures(mContext, callerData)) {
            CallerState.SAFE
        } else {
            CallerState.NEED_VALIDATION
        }
    }

    companion object {
        private const val TAG = "SsoAuthenticator"

        /**
         * The caller requested to run a full Single SignIn if needed at LOGIN step.
         */
        const val ACTION_RUN_SSO = 1

        /**
         * The caller requested to refresh an existing Token.
         */
        const val ACTION_REFRESH_TOKEN = 2

        /**
         * The caller requested to get an existing Token.
         */
        const val ACTION_GET_TOKEN = 3

        /**
         * The caller requested to logout an existing Account.
         */
        const val ACTION_LOGOUT = 4

        /**
         * Error code for silent SSO failed.
         */
        const val ERROR_SILENT_SSO_FAILED = 1

        /**
         * Key for [AuthState] data.
         */
        const val KEY_CLIENT_AUTH_STATE = "KEY_CLIENT_AUTH_STATE"

        /**
         * Key for storing the client credentials.
         */
        const val KEY_CLIENT_CREDENTIALS = "KEY_OPTIONS_CLIENT_CREDENTIALS"

        /**
         * Key for storing the client endpoints.
         */
        const val KEY_CLIENT_ENDPOINTS = "KEY_CLIENT_ENDPOINTS"

        /**
         * Key for passing the required [Authenticator.Action] in the caller options
         * of [Authenticator.getAuthToken].
         */
        const val KEY_OPTION_ACTION = "KEY_OPTION_ACTION"

        /**
         * Key for the signature cache.
         */
        const val KEY_SIGN_CACHE = "KEY_SIGN_CACHE"

        /**
         * Key for passing the security option in the caller options.
         */
        const val KEY_OPTION_SECURITY = "KEY_OPTION_SECURITY"

        /**
         * Option security value for security/signature checking.
         */
        const val KEY_OPTION_SECURITY_SAFE = "safe"

        /**
         * Token storage.
         */
        const val KEY_TOKEN_STORAGE = "KEY_TOKEN_STORAGE"
        private const val SHARED_PREFERENCES_AUTH_FILE = "seidms_authentication"

        /**
         * Returns an instance of the application shared [SharedPreferences].
         * @return [SharedPreferences]
         */
        fun getSharedPreferences(context: Context): SharedPreferences {
            // MODE_PRIVATE limits the file to this app's user ID.
            return context.getSharedPreferences(SHARED_PREFERENCES_AUTH_FILE, Context.MODE_PRIVATE)
        }

        /**
         * Update [AccountManager] user data.
         *
         * @param account   [Account].
         * @param tokenType [String]  the type of Token to save in UserData.
         * @param authState [AuthState].
         */
        fun updateUserData(context: Context?, account: Account?, tokenType: String?, authState: AuthState) {
            // Steps 1 and 2 are written before TokenStorage is read. A JSON failure in step 3
            // skips only the TokenStorage update.
            val accountManager = AccountManager.get(context)
            // 1. AuthState
            accountManager.setUserData(account, tokenType, authState.jsonSerializeString())
            // 2. AndroidAuthToken OR a 2nd access token
            accountManager.setAuthToken(account, tokenType, authState.accessToken)
            // 3. TokenStorage
            val tokenStorageStr = accountManager.getUserData(account, KEY_TOKEN_STORAGE)
            try {
                val tokenStorage = TokenStorage.jsonDeserialize(tokenStorageStr)
                // A null tokenType or authState.accessToken throws NullPointerException here. The
                // JSONException handler does not catch it, and steps 1 and 2 are already saved by
                // then.
                tokenStorage.addToken(tokenType!!, authState.accessToken!!)
                accountManager.setUserData(account, KEY_TOKEN_STORAGE, tokenStorage.jsonSerializeString())
            }
            catch (e: JSONException) {
                SEIDMSLog.error("[SsoAuthenticator] Error while updating user data, unable to deserialize TokenStorage")
            }
        }
    }
}
