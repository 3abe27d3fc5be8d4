/*
 * Provides the process-wide solar module as a lazily built singleton. On first creation it also
 * sets up shared preferences and gives the BLE command manager a radio bound to the creating
 * context. Activation and deactivation log to the module bus and update the mode and activation
 * state. A separate static entry point primes shared BLE session flags and opens the BLE login
 * setup screen.
 */
package com.se.module.sesolar

import android.content.Context
import android.content.Intent
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.solrivex.view.activities.ESetupLoginBleActivity
import ma.BleAppData
import ma.BleCommandManager
import ma.RxBleRadio
import za.SolarPreferences

class SESolarModule private constructor(context: Context, name: String) : SEModule(context, name) {
    companion object {
        @Volatile
        private var instance: SESolarModule? = null

        var solarPreferences: SolarPreferences? = null

        @JvmStatic
        fun createInstance(context: Context): SESolarModule {
            // Double-checked locking: the unsynchronized read of the @Volatile field skips the
            // lock once the instance exists. The second check inside stops two racing callers from
            // each building one, so preferences and radio are set only by the first successful
            // call.
            return instance
                ?: synchronized(this) {
                    instance ?: SESolarModule(context, "sesolar").also {
                        instance = it
                        solarPreferences = SolarPreferences()
                        BleCommandManager.getInstance().radio = RxBleRadio(context)
                    }
                }
        }

        /**
         * Returns null until createInstance has run.
         */
        fun getInstance(): SESolarModule? {
            return instance
        }

        @JvmOverloads
        fun startSolarModule(context: Context, rememberLogin: Boolean = false) {
            BleAppData.getInstance().rememberLogin.set(rememberLogin)
            BleAppData.getInstance().userRole.set("Admin")
            BleAppData.getInstance().loggedIn.set(true)
            context.startActivity(Intent(context, ESetupLoginBleActivity::class.java))
        }
    }

    override fun activate() {
        // Default activation with STANDARD mode
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        SEBusLog.logInfo(moduleInfo.name, "Module_activated", this)
        setMode(mode)
        setActivationState(ActivationState.ACTIVATED)
    }

    override fun deactivate(reason: String) {
        SEBusLog.logInfo(moduleInfo.name, "Module_deactivated", this)
        setActivationState(ActivationState.DEACTIVATED)
    }

    override fun destroy() {
        throw NotImplementedError("Not Implemented in Solar Module")
    }

}
