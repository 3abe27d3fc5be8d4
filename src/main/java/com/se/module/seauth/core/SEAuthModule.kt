/*
 * Auth module singleton. createInstance builds it with a gateway token service from the config,
 * and activation subscribes the two bus handlers, each keyed by its own subject so deactivation
 * can remove it. Destroy deactivates the module and clears the singleton.
 */
package com.se.module.seauth.core

import android.content.Context
import com.se.module.seauth.auth0.services.SEApigeeService
import com.se.module.seauth.core.bus.handlers.RefreshApigeeTokenHandler
import com.se.module.seauth.core.bus.handlers.SessionTransferMessageHandler
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.seauth.core.services.SEApigeeTokenService
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * The auth module singleton: owns the API gateway token service and answers the bus requests
 * "seauth.refreshapigeetoken" and "seauth.sessiontransfer" of other modules.
 */
class SEAuthModule private constructor(
    context: Context,
    internal val apigeeService: SEApigeeTokenService
) : SEModule(context, "seauth") {

    companion object {
        const val REFRESH_APIGEE_TOKEN = "seauth.refreshapigeetoken"
        const val SESSION_TRANSFER = "seauth.sessiontransfer"

        @Volatile
        var instance: SEAuthModule? = null
            private set

        /** A new start replaces the module of an earlier one. */
        @JvmStatic
        fun createInstance(context: Context, apigeeConfig: ApigeeConfig): SEAuthModule =
            synchronized(this) {
                // The old module is deactivated and cleared first, so its handlers leave the bus
                // before the new module can subscribe.
                instance?.destroy()
                // The token service gets the application context.
                SEAuthModule(context, SEApigeeService(context.applicationContext, apigeeConfig)).also { instance = it }
            }
    }

    val appContext: Context
        get() = context.applicationContext

    /**
     * Without a mode, the standard mode is used.
     */
    override fun activate() = activate(SEModuleMode.STANDARD)

    override fun activate(mode: SEMode) {
        this.mode = mode
        // Subscribes only from the deactivated state, so activating an active module again adds no
        // second handler; the mode changes either way.
        if (activationState == ActivationState.DEACTIVATED) {
            subscribe(REFRESH_APIGEE_TOKEN, REFRESH_APIGEE_TOKEN, RefreshApigeeTokenHandler().asRequestHandler())
            subscribe(SESSION_TRANSFER, SESSION_TRANSFER, SessionTransferMessageHandler().asRequestHandler())
        }
        activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        unsubscribe(REFRESH_APIGEE_TOKEN)
        unsubscribe(SESSION_TRANSFER)
        activationState = ActivationState.DEACTIVATED
    }

    override fun destroy() {
        deactivate("destroy")
        // A module already replaced by createInstance must not clear its successor.
        if (instance === this) instance = null
    }
}
