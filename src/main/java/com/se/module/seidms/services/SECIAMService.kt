/*
 * Declares the identity operations an implementation provides. Login and logout are started
 * through an ActivityResultLauncher typed by their options object. Session transfer, SSO, profile,
 * token, identity-management and user-data calls instead report back through a callback that
 * receives a kotlin Result.
 */
package com.se.module.seidms.services

import android.app.Activity
import android.os.Handler

import androidx.activity.result.ActivityResultLauncher

import com.se.module.seidms.ManageIdentityType
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.model.SSOAuthStateToken

import kotlin.Result

interface SECIAMService {
    fun login(
            activityResultLauncher: ActivityResultLauncher<LoginOptions>,
            loginOptions: LoginOptions
    )
    fun logout(
            activityResultLauncher: ActivityResultLauncher<LogoutOptions>,
            onLogout: LogoutOptions
    )
    fun sessionTransfer(
            localContext: Activity,
            targetAppName: String,
            targetLinkUri: String?,
            accessToken: String,
            openCustomTab: Boolean,
            callback: (Result<String>) -> Unit
    )
    /**
     * Unlike showUserProfile and refreshToken, a successful result here may carry a null token.
     */
    fun runSSO(localContext: Activity, callback: (Result<SSOAuthStateToken?>) -> Unit)
    fun showUserProfile(localContext: Activity, callback: (Result<SSOAuthStateToken>) -> Unit)
    /**
     * The Activity is nullable here and in refreshToken and revokeToken, so callers may invoke
     * these without a screen.
     */
    fun getToken(localContext: Activity?, callback: (Result<SSOAuthStateToken?>) -> Unit)
    fun refreshToken(localContext: Activity?, callback: (Result<SSOAuthStateToken>) -> Unit)
    fun showManageIdentity(
        activity: Activity,
        identityType: ManageIdentityType,
        verifyOnly: Boolean?,
        cancelLink: Boolean?,
        callback: (Result<SSOAuthStateToken>) -> Unit
    )
    fun setUserData(
        parameters: MutableMap<String, Any>,
        callback: (Result<Map<String, Any?>>) -> Unit
    )
    /**
     * Besides the callback, this also takes a Handler. Its Result carries only success or failure,
     * with no value.
     */
    fun revokeToken(
        localContext: Activity?,
        callback: (Result<Unit>) -> Unit,
        handler: Handler
    )
    fun showUserProfileCompletion(
        localContext: Activity,
        callback: (Result<SSOAuthStateToken>) -> Unit
    )
}
