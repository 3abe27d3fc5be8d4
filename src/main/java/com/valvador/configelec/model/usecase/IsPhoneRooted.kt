package com.valvador.configelec.model.usecase

import android.content.Context
import o8.RootChecker

class IsPhoneRooted(private val context: Context) {

    /**
     * The check runs once, on first read, and the result is reused for this instance.
     */
    private val rootedCheck by lazy {
        val rootChecker = RootChecker(context)
        rootChecker.isLoggingEnabled = false
        rootChecker.isRootedDevice
    }

    val isRooted: Boolean
        get() = rootedCheck
}
