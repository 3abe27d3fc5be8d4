/*
 * Wraps an SEModule as a process-wide singleton whose activation only sets its activation state.
 * createInstance builds it once with a fixed name, getInstance returns it or null before that, and
 * destroy clears it so the next createInstance builds a new one.
 */
package com.se.module.sefdfirmwaremanager

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.RestrictTo

import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode

class SEFDFirmwareManagerModule private constructor(context: Context, name: String) :
    SEModule(context, name) {
    override fun activate() {
        setActivationState(ActivationState.ACTIVATED)
    }

    /**
     * The mode is ignored, so this acts exactly like activate().
     */
    override fun activate(mode: SEMode) {
        activate()
    }

    override fun deactivate(reason: String) {
        setActivationState(ActivationState.DEACTIVATED)
    }

    @RestrictTo(RestrictTo.Scope.TESTS)
    override fun destroy() {
        instance = null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: SEFDFirmwareManagerModule? = null

        fun createInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: SEFDFirmwareManagerModule(context, "sefdfirmwaremanager").also {
                    instance = it
                }
            }

        fun getInstance() = instance
    }
}
