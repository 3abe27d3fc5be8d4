package com.valvador.configelec

import android.app.Application
import com.se.module.sefdfirmwaremanager.SEFDFirmwareManagerModule
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster

/**
 * The program's start. The master singleton is set up first: CountryEnum and ModuleSingletonFWM read it
 * when their classes load. Then each module singleton is created and activated.
 */
class ConfigElecApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ModuleSingletonMaster.getInstance().apply {
            applicationContext = this@ConfigElecApplication
            lokaliseContext = this@ConfigElecApplication
            flavorTarget = "esetup"
            isProd = false
            isAllowLogs = true
            isDemoMode = false
        }
        SEFDFirmwareManagerModule.createInstance(this).activate()
    }
}
