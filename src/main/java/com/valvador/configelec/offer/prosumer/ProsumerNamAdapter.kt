/*
 * Declares the North American prosumer offer for the home. It is visible in AllDevices and
 * SolarEnergyStorage only when the master's country is the United States. Outside demo mode its
 * firmware is checked on disk first. Launching logs an opening event and starts NAMActivity with
 * no extras.
 */
package com.valvador.configelec.offer.prosumer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import com.se.module.seprosumersolarsystem.nam.ui.NAMActivity
import com.valvador.ConfigElec.R
import com.valvador.configelec.analytics.Analytics
import com.valvador.configelec.offer.Category
import d8.OfferLauncher
import g8.FirmwarePopupOffer
import g8.OfferDefinition

/** The prosumer gateway (North America) offer: opens the module's commissioning activity. */
class ProsumerNamAdapter(private val master: ModuleSingletonMaster) : OfferDefinition, OfferLauncher, FirmwarePopupOffer {

    override val timeout: Int = 3000
    override val name: Int = R.string.esetup_offer_prosumer_nam_title
    override val icon: Int = R.drawable.se_image_value_prosumer_nam
    /**
     * Home sorts ascending, so this offer comes after sortOrder 20, 21 and 50.
     */
    override val sortOrder: Int = 60
    override val countries: List<BaseOffer.BaseCountry> = listOf(BaseOffer.BaseCountry.UNITED_STATES)
    /**
     * Resources in the order title, message, download button, cancel button.
     */
    override val firmwarePopupStrings: FirmwarePopupOffer.PopupStrings = FirmwarePopupOffer.PopupStrings(
        R.string.esetup_offer_prosumer_nam_popup_firmware_title,
        R.string.esetup_offer_prosumer_nam_popup_firmware_message,
        R.string.esetup_offer_prosumer_nam_popup_firmware_download,
        R.string.esetup_offer_prosumer_nam_popup_firmware_cancel
    )
    private val categories = listOf(Category.AllDevices, Category.SolarEnergyStorage)

    /**
     * No module instance is set up at start.
     */
    override fun create(context: Context) {
    }

    /**
     * master.country is read on every call, so a country change shows at the next redraw.
     */
    override fun isVisible(category: Category): Boolean =
        category in categories && master.country in countries

    // No firmware check in demo mode
    override fun firmwareSystemType(options: Bundle): FirmwareManagerUtils.SystemType? =
        if (options.getBoolean("demo_mode", master.isDemoMode)) null else FirmwareManagerUtils.SystemType.PROSUMER_NAM

    override fun launch(activity: FragmentActivity, options: Bundle) {
        // The flag only feeds the analytics parameter; the activity is started without it. Home
        // always puts "demo_mode", so the master's value is only the fallback.
        val isDemoMode = options.getBoolean("demo_mode", master.isDemoMode)
        Analytics.logEvent(
            Analytics.Event.ProsumerNamOpening,
            Analytics.dateTimeParam(),
            Analytics.functionalModeParam(isDemoMode)
        )
        activity.startActivity(Intent(activity, NAMActivity::class.java))
    }
}
