package com.se.module.seevcharger.toolkit.modulesingletoninterface

import android.content.Context
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster

/**
 * The module's view of the host's master singleton: application context, ISO country code (empty
 * for the default country) and demo mode, read from the master at each call.
 */
class SeEvChargerModuleData private constructor() {

    private val master: ModuleSingletonMaster
        get() = ModuleSingletonMaster.getInstance()

    val applicationContext: Context
        get() = master.applicationContext

    val countryCode: String
        get() = master.country.isoCountryCode

    fun isDemoMode(): Boolean = master.isDemoMode

    companion object {
        private val instance = SeEvChargerModuleData()

        @JvmStatic
        fun getInstance(): SeEvChargerModuleData = instance
    }
}
