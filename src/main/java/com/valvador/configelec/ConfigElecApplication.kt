package com.valvador.configelec

import android.app.Application
import com.se.module.sefdfirmwaremanager.SEFDFirmwareManagerModule
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.valvador.configelec.model.usecase.IsPhoneRooted
import com.valvador.configelec.offer.ProductOfferId
import com.valvador.configelec.offer.evcharger.EVChargerAdapter
import com.valvador.configelec.offer.evcharger.EVChargerInitializer
import d8.Initializer
import g8.OfferDefinition

/**
 * The program's start. The master singleton is set up first: CountryEnum and ModuleSingletonFWM read it
 * when their classes load. Then the module singletons, the initializers by priority, and the home's offers.
 * Robolectric runs it again in the same JVM for each test: nothing here may fail the second time.
 */
class ConfigElecApplication : Application() {

    lateinit var isPhoneRooted: IsPhoneRooted
    lateinit var offers: Map<ProductOfferId, OfferDefinition>

    override fun onCreate() {
        super.onCreate()
        val master = ModuleSingletonMaster.getInstance().apply {
            applicationContext = this@ConfigElecApplication
            lokaliseContext = this@ConfigElecApplication
            flavorTarget = "esetup"
            isProd = false
            isAllowLogs = true
            isDemoMode = false
        }
        isPhoneRooted = IsPhoneRooted(this)
        SEFDFirmwareManagerModule.createInstance(this).activate()

        initializers().sortedBy { it.priority() }.forEach { it.create(this) }

        offers = buildMap {
            put(ProductOfferId.EV_CHARGER, EVChargerAdapter(master))
        }
        offers.values.forEach { it.create(this) }
    }

    private fun initializers(): List<Initializer> = listOf(
        g8.ModuleInitializer(3000, this, { ModuleSingletonFWM.getInstance() }, isPhoneRooted),
        EVChargerInitializer(this, isPhoneRooted),
    )
}
