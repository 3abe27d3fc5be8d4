package com.se.module.sesmartcontactor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.sesmartcontactor.view.NavigationActivity
import w8.EdmServices

/**
 * The smart contactor module. Only one instance is meant to exist; it is created through
 * createInstance and read through getInstance.
 */
class SESmartContactorModule private constructor(context: Context, name: String) : SEModule(context, name) {
    override fun activate() {
        setActivationState(ActivationState.ACTIVATED)
    }

    override fun activate(mode: SEMode) {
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

        /** The device stack, handed over by the host once Koin has started. */
        var edmServices: EdmServices? = null
            private set

        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null
            private set

        @JvmStatic
        fun createInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: SESmartContactorModule(context, "sesmartcontactor").also { instance = it }
            }

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun initEdmServices(edmServices: EdmServices, context: Context) {
            this.edmServices = edmServices
            appContext = context.applicationContext
        }

        /** Opens the module's navigation activity; in demo mode no device is needed. */
        @JvmStatic
        fun startSmartContactorFlow(activity: FragmentActivity, isDemoMode: Boolean) {
            activity.startActivity(
                Intent(activity, NavigationActivity::class.java).putExtra(NavigationActivity.DEMO_MODE, isDemoMode)
            )
        }
    }
}
