package com.se.module.seconsent

import android.content.Context
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * The consent module singleton: the consent configurations by name ("GUEST", "LOGGED_IN") and the
 * one in use.
 */
class SEConsentModule private constructor(
    context: Context,
    internal val configs: Map<String, ConsentConfig>
) : SEModule(context, "seconsent") {

    internal var activeConfigName: String? = null

    companion object {
        @Volatile
        var instance: SEConsentModule? = null
            private set

        /** The identity access token sent with consent requests; null or empty for a guest. */
        @Volatile
        internal var accessToken: String? = null

        /** A new start replaces the module of an earlier one. */
        @JvmStatic
        fun createInstance(context: Context, configs: Map<String, ConsentConfig>): SEConsentModule =
            synchronized(this) {
                instance?.destroy()
                SEConsentModule(context, configs).also { instance = it }
            }
    }

    override fun activate() = activate(SEModuleMode.STANDARD)

    override fun activate(mode: SEMode) {
        this.mode = mode
        activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        activationState = ActivationState.DEACTIVATED
    }

    override fun destroy() {
        deactivate("destroy")
        if (instance === this) instance = null
    }
}
