package com.se.module.seidms

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler

import androidx.activity.result.ActivityResultLauncher

import com.se.module.seidms.bus.handlers.SEIDMSRefreshTokenMessageHandler
import com.se.module.seidms.bus.handlers.SEIDMSSetUserMessageHandler
import com.se.module.seidms.bus.handlers.SEIDMShowProfileCompletionMessageHandler
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.services.NativeSSO
import com.se.module.seidms.services.SECIAMService
import com.se.module.seidms.storage.CredentialStorage
import com.se.module.seidms.utils.DurationUtils
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

class AuthentModule private constructor(
    context: Context,
    name: String
) : SEModule(context, name) {

    companion object {
        /**
         * Volatile so a thread calling getInstance sees the instance published under the lock, and
         * sees null once destroy has cleared it.
         */
        @Volatile
        private var INSTANCE: AuthentModule? = null

        @JvmStatic
        fun createInstance(
            context: Context,
            service: SECIAMService
        ): AuthentModule =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: AuthentModule(context, "seidms").also {
                    INSTANCE = it
                    it.seCIAMService = service
                }
            }

        @JvmStatic
        fun getInstance(): AuthentModule? {
            return INSTANCE
        }

        /** The same module, read as a property by the module's handlers and helpers. */
        val instance: AuthentModule?
            @JvmName("instance") get() = INSTANCE
    }

    /**
     * While this is null, every entry point takes its deactivated branch, even if the module is
     * activated.
     */
    private var seCIAMService: SECIAMService? = null
    internal var seIDMSRefreshTokenSubscriber = SEIDMSRefreshTokenMessageHandler()
    internal var seIDMSShowProfileCompletionSubscriber = SEIDMShowProfileCompletionMessageHandler()
    internal var seIDMSSetUserSubscriber = SEIDMSSetUserMessageHandler()
    internal var duration: DurationUtils? = null

    fun getToken(
        activity: Activity? = null,
        onTokenReceived: (Result<SSOAuthStateToken?>) -> Unit
    ) {
        // Both checks are needed because the service can be null before createInstance finishes
        // assigning it. In either case the failure reaches the callback synchronously, on the
        // caller's thread.
        if (this.activationState == ActivationState.ACTIVATED && this.seCIAMService != null) {
            this.seCIAMService!!.getToken(activity, onTokenReceived)
        } else {
            SEIDMSLog.warn("Module_deactivated")
            onTokenReceived.invoke(
                Result.failure(
                    SSOServiceException.fromException(
                        SEAuthentModuleException(
                            "Module_deactivated"
                        )
                    )
                )
            )
        }
    }

    fun refreshToken(
        activity: Activity? = null,
        onTokenRefreshed: (Result<SSOAuthStateToken>) -> Unit
    ) {
        if (this.activationState == ActivationState.ACTIVATED && this.seCIAMService != null) {
            this.seCIAMService!!.refreshToken(activity, onTokenRefreshed)
        } else {
            SEIDMSLog.warn("Module_deactivated")
            onTokenRefreshed.invoke(
                Result.failure(
                    SSOServiceException.fromException(
                        SEAuthentModuleException(
                            "Module_deactivated"
                        )
                    )
                )
            )
        }
    }

    fun revokeToken(
        activity: Activity?,
        onTokenInvalidated: (Result<Unit>) -> Unit,
        handler: Handler
    ) {
        // Unlike getToken, the deactivated failure here is the bare SEAuthentModuleException, not
        // wrapped by SSOServiceException.fromException.
        if (this.activationState == ActivationState.ACTIVATED && this.seCIAMService != null) {
            this.seCIAMService!!.revokeToken(activity, onTokenInvalidated, handler)
        } else {
            SEIDMSLog.warn("Module_deactivated")
            onTokenInvalidated.invoke(
                Result.failure(
                    SEAuthentModuleException(
                        "Module_deactivated"
                    )
                )
            )
        }
    }

    /**
     *  This method accept an app name and a linkUri to provide a new url for transfering a same session
     *  to another app on the same device.
     *  @param activity An activity needed to provide a first refresh token process
     *  @param targetAppName the app name to transfer to
     *  @param targetLinkUri the linkUri to be used to redirect the new app
     *  @param onEncodedUrlReceived A callback containing a Result which either contain an error, something went wrong or
     *  the new url to be provide to a newly created app based on the same session.
     */
    fun sessionTransfer(activity: Activity,
                        targetAppName: String,
                        targetLinkUri: String?,
                        openWebsite: Boolean = false,
                        onEncodedUrlReceived: (Result<String>) -> Unit) {
        // refresh token before to ensure we are encoding the correct and up to date token!
        if (this.activationState == ActivationState.ACTIVATED && this.seCIAMService != null) {
            // This catches only what is thrown while refreshToken runs. That includes a callback
            // that runs synchronously, as in the deactivated branch. Errors raised later on
            // another thread are not caught here.
            try {
                // Refresh first so the token encoded for the target app is the current access
                // token, not a stale cached one.
                this.refreshToken(activity) {
                    if (it.isSuccess) {
                        this.seCIAMService!!.sessionTransfer(activity, targetAppName, targetLinkUri, it.getOrThrow().accessToken, openWebsite) {
                                result ->
                                onEncodedUrlReceived.invoke(result)
                        }
                    } else {
                        // A failed refresh is passed on as is; the transfer is never attempted.
                        onEncodedUrlReceived.invoke(Result.failure(it.exceptionOrNull() ?: SEAuthentModuleException("refreshToken failed for sessionTransfer")))
                    }
                }
            } catch (e: Exception) {
                onEncodedUrlReceived.invoke(Result.failure(e))
            }
        } else {
            onEncodedUrlReceived.invoke(Result.failure(SEAuthentModuleException("Module_deactivated")))
        }
    }


    /**
     * Topic and name are the same string for each handler.
     */
    private fun initSubscriptions() {
        this.subscribe(
            "seidms.refreshtoken",
            "seidms.refreshtoken",
            this.seIDMSRefreshTokenSubscriber
        )
        this.subscribe(
            "seidms.showprofilecompletion",
            "seidms.showprofilecompletion",
            this.seIDMSShowProfileCompletionSubscriber
        )
        this.subscribe(
            "seidms.setuserdata",
            "seidms.setuserdata",
            this.seIDMSSetUserSubscriber
        )
    }

    /**
     * These keys must match the ones in initSubscriptions, or a handler stays subscribed after
     * deactivate.
     */
    private fun removeSubscriptions() {
        this.unsubscribe("seidms.refreshtoken")
        this.unsubscribe("seidms.showprofilecompletion")
        this.unsubscribe("seidms.setuserdata")
    }

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        this.mode = mode
        // Subscriptions are added only on the move from DEACTIVATED, so calling activate again,
        // for example to change mode, does not subscribe twice. The mode is still updated on every
        // call.
        if (this.activationState == ActivationState.DEACTIVATED) {
            this.initSubscriptions()
        }
        this.activationState = ActivationState.ACTIVATED
        SEIDMSLog.info("Module_activated")
    }

    override fun deactivate(reason: String) {
        this.removeSubscriptions()
        this.activationState = ActivationState.DEACTIVATED
        SEIDMSLog.info("Module_deactivated")
    }

    /**
     * Deactivate first so the bus subscriptions are removed. Then clear the singleton so the next
     * createInstance builds a fresh module, and drop the stored client credential.
     */
    override fun destroy() {
        this.deactivate("destroy")
        INSTANCE = null
        CredentialStorage.clientCredential = null
    }

    /**
     * @description Check whether or not a permission still has to be granted by user before displaying SSO.
     * @discussion If you want to display your own permission request message to user you can check its current
     * permission state.
     * @param context An android context
     */
    fun isPermissionNeeded(context: Context) = NativeSSO.isPermissionNeeded(context)

    /**
     * @description Start your login flow
     * @param resultLauncher An ActivityResultLauncher<LoginOptions> used to launch the login flow and receive its result
     * @param options The options to display with this login
     */
    fun login(resultLauncher: ActivityResultLauncher<LoginOptions>, options: LoginOptions? = null) {
        // When deactivated, nothing is launched and resultLauncher receives no result; only a
        // warning is logged.
        if (this.activationState == ActivationState.ACTIVATED && this.seCIAMService != null) {
            SEIDMSLog.debug("AUTH_FLOW_LAUNCHED")
            // Start time of this flow. Each login or logout replaces the previous value.
            this.duration = DurationUtils(System.currentTimeMillis())
            SEBusAnalytics.logEvent(
                this.moduleInfo.name,
                "AUTH_FLOW_LAUNCHED",
                Bundle(),
                this
            )
            this.seCIAMService!!.login(resultLauncher, options ?: LoginOptions())
        } else {
            SEIDMSLog.warn("Module_deactivated")
        }
    }

    /**
     * @description Start your logout flow
     * @param resultLauncher An ActivityResultLauncher<LogoutOptions> used to launch the logout flow and receive its result
     * @param options The options to display with this logout
     */
    fun logout(
        resultLauncher: ActivityResultLauncher<LogoutOptions>,
        options: LogoutOptions? = null
    ) {
        if (this.activationState == ActivationState.ACTIVATED && this.seCIAMService != null) {
            SEIDMSLog.debug("AUTH_LOGOUT")
            this.duration = DurationUtils(System.currentTimeMillis())
            SEBusAnalytics.logEvent(this.moduleInfo.name, "AUTH_LOGOUT", Bundle(), this)
            this.seCIAMService!!.logout(resultLauncher, options ?: LogoutOptions())
        } else {
            SEIDMSLog.warn("Module_deactivated")
        }
    }


    /**
     * When deactivated, the callback is never invoked, so callers must not wait on it.
     */
    fun runSSO(activity: Activity, callback: (Result<SSOAuthStateToken?>) -> Unit) {
        if (this.activationState == ActivationState.ACTIVATED && this.seCIAMService != null) {
            this.seCIAMService!!.runSSO(activity, callback)
        } else {
            SEIDMSLog.warn("Module_deactivated")
        }
    }

    /**
     * This method displays a shared manage identity modal.
     * @param activity An activity
     * @param identityType Identity type used to determine which element to be displayed at launch.
     * Refers to ManageIdentityType enum for possible values.
     * @param verifyOnly Do not display the whole modal and only focus on email verification.
     * @param cancelLink Display a cancel button or not.
     * @param callback Provide the result of the SSO flow containing a nullable SSOAuthStateToken
     * If successfully created and presented, its result will be available on callback. It returns an SSOAuthStateToken
     */
    fun showManageIdentity(
        activity: Activity,
        identityType: ManageIdentityType,
        verifyOnly: Boolean?,
        cancelLink: Boolean?,
        callback: (Result<SSOAuthStateToken>) -> Unit
    ) {
        // Only SSOServiceException thrown synchronously by the service is rethrown, as
        // SEAuthentModuleException; other exceptions pass through unchanged. When deactivated, the
        // callback is never invoked.
        try {
            if (this@AuthentModule.activationState == ActivationState.ACTIVATED && this@AuthentModule.seCIAMService != null) {
                SEIDMSLog.debug("MANAGE_IDENTITY_LAUNCHED")
                SEBusAnalytics.logEvent(this@AuthentModule.moduleInfo.name, "MANAGE_IDENTITY", Bundle(), this@AuthentModule)
                this@AuthentModule.seCIAMService!!.showManageIdentity(activity, identityType, verifyOnly, cancelLink, callback)
            } else {
                SEIDMSLog.warn("Module_deactivated")
            }
        } catch (e: SSOServiceException) {
            throw SEAuthentModuleException("Problem during manage identity display", e)
        }
    }

    /**
     * This method displays the user profile.
     * @param activity An activity
     * @param callback Provide the result of the SSO flow containing a nullable SSOAuthStateToken
     * If successfully created and presented, its result will be available on callback. It returns an SSOAuthStateToken
     */
    fun showUserProfile(
        activity: Activity,
        callback: (Result<SSOAuthStateToken>) -> Unit
    ) {
        // Same contract as showManageIdentity: synchronous SSOServiceException is rethrown
        // wrapped, and a deactivated module never invokes the callback.
        try {
            if (this@AuthentModule.activationState == ActivationState.ACTIVATED && this@AuthentModule.seCIAMService != null) {
                SEIDMSLog.debug("PROFILE EDITION LAUNCHED")
                SEBusAnalytics.logEvent(
                    this@AuthentModule.moduleInfo.name,
                    "PROFILE_EDITION",
                    Bundle(),
                    this@AuthentModule
                )
                this@AuthentModule.seCIAMService!!.showUserProfile(activity, callback)
            } else {
                SEIDMSLog.warn("Module_deactivated")
            }
        } catch (e: SSOServiceException) {
            throw SEAuthentModuleException("Problem during user profile display", e)
        }
    }

    /**
     * This method displays the user profile completion.
     * @param activity An activity
     * @param callback Provide the result of the SSO flow containing a nullable SSOAuthStateToken
     * If successfully created and presented, its result will be available on callback. It returns an SSOAuthStateToken
     */
    fun showUserProfileCompletion(
        activity: Activity,
        callback: (Result<SSOAuthStateToken>) -> Unit
    ) {
        // Same contract as showManageIdentity: synchronous SSOServiceException is rethrown
        // wrapped, and a deactivated module never invokes the callback.
        try {
            if (this@AuthentModule.activationState == ActivationState.ACTIVATED && this@AuthentModule.seCIAMService != null) {
                SEIDMSLog.debug("PROFILE_COMPLETION_LAUNCHED")
                SEBusAnalytics.logEvent(
                    this@AuthentModule.moduleInfo.name,
                    "PROFILE_COMPLETION",
                    Bundle(),
                    this@AuthentModule
                )
                this@AuthentModule.seCIAMService!!.showUserProfileCompletion(activity, callback)
            } else {
                SEIDMSLog.warn("Module_deactivated")
            }
        } catch (e: SSOServiceException) {
            throw SEAuthentModuleException("Problem during profile completion display", e)
        }
    }

    /**
     * Unlike the show methods, a deactivated module still answers through the callback, with the
     * failure wrapped in SSOServiceException.
     */
    fun setUserData(userData: MutableMap<String, Any>, callback: (Result<Map<String, Any?>>) -> Unit) {
        if (this.activationState == ActivationState.ACTIVATED && seCIAMService != null) {
            seCIAMService!!.setUserData(userData, callback)
        } else {
            SEIDMSLog.warn("Module_deactivated")
            callback.invoke(
                Result.failure(
                    SSOServiceException.fromException(
                        SEAuthentModuleException("Module_deactivated")
                    )
                )
            )
        }
    }
}
