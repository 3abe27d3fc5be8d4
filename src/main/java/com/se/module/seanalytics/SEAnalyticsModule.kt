/*
 * Analytics module singleton: while active it forwards analytics events from the bus to an agent,
 * and it logs recorded exceptions.
 */
package com.se.module.seanalytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.se.module.seanalytics.api.SEAnalyticsAgent
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode

/**
 * The analytics module. Crash reporting (Crashlytics) is not served here: a recorded exception goes
 * to the log.
 */
class SEAnalyticsModule private constructor(context: Context) : SEModule(context, "seanalytics") {

    fun recordException(ex: Exception) {
        Log.e("SEAnalyticsModule", "Recorded exception", ex)
    }

    /** The modules' analytics events (SEBusAnalytics) go to the agent, tagged with the module that sent them. */
    override fun activate() {
        subscribe(SEBusAnalytics.SUBJECT, "analytics", SEBusRequestHandler { message, _ ->
            val data = (message as SEBusMessage).data
            // The message data needs moduleName and event as strings and data as a Bundle; a
            // missing entry or one of another type makes the cast throw.
            SEAnalyticsAgent(data["moduleName"] as String).logEvent(data["event"] as String, data["data"] as Bundle)
        })
        setActivationState(ActivationState.ACTIVATED)
    }

    /**
     * Every mode activates the same way.
     */
    override fun activate(mode: SEMode) {
        activate()
    }

    override fun deactivate(reason: String) {
        // Uses the same key as the subscription made in activate.
        unsubscribe("analytics")
        setActivationState(ActivationState.DEACTIVATED)
    }

    override fun destroy() {
        // Only clears the singleton, so the next createInstance builds a new module.
        instance = null
    }

    companion object {
        /**
         * Holds only the application context, taken in createInstance.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: SEAnalyticsModule? = null

        @JvmStatic
        fun createInstance(context: Context): SEAnalyticsModule =
            instance ?: synchronized(this) {
                // Checked again inside the lock so that two threads racing past the first check
                // still create one module; Volatile makes the new module visible to getInstance.
                instance ?: SEAnalyticsModule(context.applicationContext).also { instance = it }
            }

        /** Null until createInstance has run. */
        @JvmStatic
        fun getInstance(): SEAnalyticsModule? = instance
    }
}
