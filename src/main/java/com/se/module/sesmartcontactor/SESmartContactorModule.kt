package com.se.module.sesmartcontactor

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import w8.EdmServices

/**
 * The smart contactor module singleton, created by the host's SmartCTAdapter. It keeps the device
 * stack that Koin serves; the flow it starts is the [stack] issue's to write.
 */
class SESmartContactorModule private constructor(context: Context) : SEModule(context, "sesmartcontactor") {

    override fun activate() {
        setActivationState(ActivationState.ACTIVATED)
    }

    override fun activate(mode: SEMode) {
        setMode(mode)
        activate()
    }

    override fun deactivate(reason: String) {
        setActivationState(ActivationState.DEACTIVATED)
    }

    override fun destroy() {
        instance = null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: SESmartContactorModule? = null

        @SuppressLint("StaticFieldLeak")
        var edmServices: EdmServices? = null
            private set

        @JvmStatic
        fun createInstance(context: Context): SESmartContactorModule =
            instance ?: synchronized(this) {
                instance ?: SESmartContactorModule(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun getInstance(): SESmartContactorModule? = instance

        @JvmStatic
        fun initEdmServices(edmServices: EdmServices, context: Context) {
            this.edmServices = edmServices
        }

        /**
         * Placeholder until the smart contactor flow is brought in ([stack] issue): logs the start.
         */
        @JvmStatic
        fun startSmartContactorFlow(activity: FragmentActivity, isDemoMode: Boolean) {
            Log.i("SESmartContactorModule", "Start smart contactor flow, demo=$isDemoMode")
        }
    }
}
