/*
 * Defines the smart contactor offer by implementing the offer definition, launcher and firmware
 * popup interfaces itself. create activates the module and then restarts Koin with the stack and
 * smart contactor modules. Koin's ServiceInjector then hands the injected EdmServices and Context
 * to the module. isVisible filters on category, the master's country and root status. A demo_mode
 * option, which falls back to the master's demo flag, both skips the firmware check and sets the
 * mode sent to analytics and to the flow.
 */
package com.valvador.configelec.offer.smartct

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valvador.ConfigElec.R
import com.valvador.configelec.analytics.Analytics
import com.valvador.configelec.model.usecase.IsPhoneRooted
import com.valvador.configelec.offer.Category
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import com.se.module.sesmartcontactor.SESmartContactorModule
import com.se.edm.stack.config.stackModule
import com.se.module.sesmartcontactor.dimodule.smartContactorModule
import d8.OfferLauncher
import g8.FirmwarePopupOffer
import g8.OfferDefinition
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import w8.EdmServices

class SmartCTAdapter(
    private val master: ModuleSingletonMaster,
    private val isPhoneRooted: IsPhoneRooted
) : OfferDefinition, OfferLauncher, FirmwarePopupOffer {

    override val timeout: Int = 3000
    override val name: Int = R.string.esetup_offer_smartct_title
    override val icon: Int = R.drawable.se_image_value_smartcontactor
    override val sortOrder: Int = 40
    override val countries: List<BaseOffer.BaseCountry> =
        listOf(BaseOffer.BaseCountry.FRANCE, BaseOffer.BaseCountry.SWITZERLAND)
    override val firmwarePopupStrings: FirmwarePopupOffer.PopupStrings = FirmwarePopupOffer.PopupStrings(
        R.string.esetup_offer_smartct_popup_firmware_title,
        R.string.esetup_offer_smartct_popup_firmware_message,
        R.string.esetup_offer_smartct_popup_firmware_download,
        R.string.esetup_offer_smartct_popup_firmware_cancel
    )
    /**
     * Unlike countries, this list is private and read only by isVisible.
     */
    private val categories = listOf(Category.AllDevices, Category.ElectricalPanel)

    override fun create(context: Context) {
        // The module instance is created and activated before Koin starts and ServiceInjector
        // passes it the EDM services.
        SESmartContactorModule.createInstance(context).activate()
        // Koin's startKoin throws if a Koin application is already running, so a second create in
        // the same process stops the running one first.
        stopKoin()
        startKoin {
            androidContext(context)
            modules(stackModule, smartContactorModule)
            // Constructed last in the block, after androidContext and modules are declared, so the
            // definitions it injects exist; the returned instance is discarded.
            ServiceInjector()
        }
    }

    class ServiceInjector : KoinComponent {
        val koinService: EdmServices by inject()
        val appContext: Context by inject()

        /**
         * Reading both properties here triggers their lazy Koin lookups.
         */
        init {
            SESmartContactorModule.initEdmServices(koinService, appContext)
        }
    }

    /**
     * Example: ElectricalPanel with country SWITZERLAND on an unrooted phone gives true;
     * EVChargers gives false in any country.
     */
    override fun isVisible(category: Category): Boolean {
        return category in categories &&
            master.country in countries &&
            !isPhoneRooted.isRooted
    }

    // No firmware check in demo mode
    override fun firmwareSystemType(options: Bundle): FirmwareManagerUtils.SystemType? {
        val type = FirmwareManagerUtils.SystemType.SMARTCT
        // The bundle overrides the master's flag only when it holds demo_mode; otherwise the
        // master's demo state decides between null and SMARTCT.
        return if (options.getBoolean("demo_mode", master.isDemoMode)) null else type
    }

    override fun launch(activity: FragmentActivity, options: Bundle) {
        // Same key and default as firmwareSystemType, so the firmware decision and the launched
        // mode agree for one bundle.
        val isDemoMode = options.getBoolean("demo_mode", master.isDemoMode)

        Analytics.logEvent(
            Analytics.Event.SmartCtOpening,
            Analytics.dateTimeParam(),
            Analytics.functionalModeParam(isDemoMode)
        )

        // The opening event is logged first, carrying the same demo flag that selects the flow's
        // mode.
        SESmartContactorModule.startSmartContactorFlow(activity, isDemoMode)
    }
}
