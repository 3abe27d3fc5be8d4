/*
 * Sets up the shared module master, then creates and holds what the screens and the ViewModel
 * factory read: language and country preferences, the rooted-phone check, the offer map and the
 * feedback manager. Initializers run in ascending priority, each given this application. Each
 * offer adapter's create runs once the map is complete. The feedback manager keeps its bus
 * subscriptions so onTerminate can remove them. Reading a lateinit property before onCreate has
 * set it throws.
 */
package com.valvador.configelec

import android.app.Application
import android.content.res.Configuration
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.sefdfirmwaremanager.SEFDFirmwareManagerModule
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.seesetuptoolkit.modulesingleton.ModuleInterface
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.seevcharger.SEEVChargerModule
import com.se.module.seevlinkhomesmart.EVLinkHomeSmartModule
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.valvador.configelec.feedback.FeedbackManager
import com.valvador.configelec.infrastructure.config.CountryPreferences
import com.valvador.configelec.infrastructure.config.LanguagesPreferences
import com.valvador.configelec.initializers.RemoteConfigInitializer
import com.valvador.configelec.initializers.SignInInitializer
import com.valvador.configelec.model.usecase.IsPhoneRooted
import com.valvador.configelec.offer.ProductOfferId
import com.valvador.configelec.offer.evcharger.EVChargerAdapter
import com.valvador.configelec.offer.evcharger.EVChargerInitializer
import com.valvador.configelec.offer.evlinkhomesmart.EVLinkHomeSmartAdapter
import com.valvador.configelec.offer.evlinkhomesmart.EVLinkHomeSmartInitializer
import com.valvador.configelec.offer.prosumer.ProsumerNamAdapter
import com.valvador.configelec.offer.smartct.SmartCTAdapter
import com.se.module.seschneidercharge.ui.ChargerType
import com.valvador.configelec.offer.schneidercharge.SchneiderChargeAdapter
import com.valvador.configelec.offer.solar.SolarAdapter
import d8.Initializer
import g8.ModuleInitializer
import g8.OfferDefinition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import preferences.FeedbackPreferences
import java.util.Locale

/**
 * The program's start. The master singleton is set up first: CountryEnum and ModuleSingletonFWM read it
 * when their classes load. Then language and country, the module singletons, the initializers by
 * priority, the home's offers, and the feedback manager on the bus's module events.
 * Robolectric runs it again in the same JVM for each test: nothing here may fail the second time.
 */
open class ConfigElecApplication : Application() {

    lateinit var isPhoneRooted: IsPhoneRooted
    /**
     * Keyed by offer id; the two Schneider Charge entries share one adapter class and differ only
     * in ChargerType.
     */
    lateinit var offers: Map<ProductOfferId, OfferDefinition>
    lateinit var languagesPreferences: LanguagesPreferences
    lateinit var countryPreferences: CountryPreferences
    lateinit var feedbackManager: FeedbackManager

    override fun onCreate() {
        super.onCreate()
        // These fields are written on the shared instance before any module, initializer or
        // adapter below gets it.
        val master = ModuleSingletonMaster.getInstance().apply {
            applicationContext = this@ConfigElecApplication
            lokaliseContext = this@ConfigElecApplication
            // Fixed for this build: not production, logs allowed, no demo mode.
            flavorTarget = "esetup"
            isProd = false
            isAllowLogs = true
            isDemoMode = false
        }
        // initLanguage must run before currentLanguageEnum is read on the next line.
        languagesPreferences = LanguagesPreferences(this).also { it.initLanguage() }
        // Replaces the lokalise context set just above with one that carries the chosen locale.
        useLanguage(languagesPreferences.currentLanguageEnum.locale)
        countryPreferences = CountryPreferences(this)
        // With no stored country, the master falls back to BaseCountry.DEFAULT.
        master.country = countryPreferences.country?.baseCountry ?: BaseOffer.BaseCountry.DEFAULT
        isPhoneRooted = IsPhoneRooted(this)
        // The analytics and firmware manager modules are created and activated before any
        // initializer runs.
        SEAnalyticsModule.createInstance(this).activate()
        SEFDFirmwareManagerModule.createInstance(this).activate()

        // sortedBy is stable, so initializers with equal priority keep their order in the list.
        initializers().sortedBy { it.priority() }.forEach { it.create(this) }

        // buildMap keeps insertion order, and the adapters' create calls on the next line follow
        // that order.
        offers = buildMap {
            put(ProductOfferId.EV_CHARGER, EVChargerAdapter(master))
            put(ProductOfferId.EV_LINK_HOME_SMART, EVLinkHomeSmartAdapter(master))
            put(ProductOfferId.SMART_CT, SmartCTAdapter(master, isPhoneRooted))
            put(ProductOfferId.PROSUMER_NAM, ProsumerNamAdapter(master))
            put(ProductOfferId.SOLAR, SolarAdapter(master))
            put(ProductOfferId.SCHNEIDER_CHARGE, SchneiderChargeAdapter(master, isPhoneRooted, ChargerType.SCHNEIDER_CHARGE))
            put(ProductOfferId.SCHNEIDER_CHARGE_PRO, SchneiderChargeAdapter(master, isPhoneRooted, ChargerType.SCHNEIDER_CHARGE_PRO))
        }
        // Offer adapters are created only after all initializers have run.
        offers.values.forEach { it.create(this) }

        // The scope is assigned before the bus subscription, so it is in place before any event
        // can arrive.
        feedbackManager = FeedbackManager(FeedbackPreferences(this), master, this, Dispatchers.Main).also {
            it.scope = MainScope()
            // The subscription is kept in the manager's list so onTerminate can unsubscribe it.
            it.subscriptions += SEBus.subscribe(SEBusAnalytics.SUBJECT, it)
        }
    }

    /** The modules read their texts from the master's lokalise context: give it the app language. */
    fun useLanguage(locale: Locale) {
        // Works on a copy of the configuration, so the application's own resources keep their
        // locale; only the new context gets the chosen one.
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        ModuleSingletonMaster.getInstance().lokaliseContext = createConfigurationContext(configuration)
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this unsubscription
        // matters there and not on devices.
        feedbackManager.subscriptions.forEach { SEBus.unsubscribe(it) }
        super.onTerminate()
    }

    /**
     * A new list is built on each call. It reads isPhoneRooted, so it must be called only after
     * onCreate has set that property, as happens there.
     */
    private fun initializers(): List<Initializer> = listOf(
        RemoteConfigInitializer(),
        SignInInitializer(),
        ModuleInitializer(3000, this, { ModuleSingletonFWM.getInstance() }, isPhoneRooted),
        EVChargerInitializer(this, isPhoneRooted),
        EVLinkHomeSmartInitializer(this, isPhoneRooted),
    )

    /** The modules whose entries the settings list shows. */
    fun settingsModules(): List<ModuleInterface> = listOf(
        SEEVChargerModule.getInstance(),
        EVLinkHomeSmartModule.getInstance(),
        ModuleSingletonFWM.getInstance(),
    )
}
