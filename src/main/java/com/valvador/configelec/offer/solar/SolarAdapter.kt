/*
 * Declares the solar offer. Its create builds and activates the solar module at start. It shows in
 * AllDevices and SolarEnergyStorage for seven countries, and launch logs the opening before
 * handing the activity to the module's own start.
 */
package com.valvador.configelec.offer.solar

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.sesolar.SESolarModule
import com.valvador.ConfigElec.R
import com.valvador.configelec.analytics.Analytics
import com.valvador.configelec.offer.Category
import d8.OfferLauncher
import g8.OfferDefinition

/** The solar inverter offer: the BLE commissioning module, in the solar and energy storage category. */
class SolarAdapter(private val master: ModuleSingletonMaster) : OfferDefinition, OfferLauncher {

    override val timeout: Int = 3000
    override val name: Int = R.string.esetup_offer_solar_title
    override val icon: Int = R.drawable.se_image_value_solar
    /**
     * Sorted after the charger offers (20, 21) and before the prosumer one (60).
     */
    override val sortOrder: Int = 50
    override val countries: List<BaseOffer.BaseCountry> = listOf(
        BaseOffer.BaseCountry.AUSTRALIA, BaseOffer.BaseCountry.BRITAIN, BaseOffer.BaseCountry.FRANCE, BaseOffer.BaseCountry.GERMANY,
        BaseOffer.BaseCountry.INDIA, BaseOffer.BaseCountry.ITALY, BaseOffer.BaseCountry.SPAIN
    )
    private val categories = listOf(Category.AllDevices, Category.SolarEnergyStorage)
    
    /**
     * Of the three offer adapters here, this is the only one whose create does work.
     */
    override fun create(context: Context) {
        SESolarModule.createInstance(context).activate()
    }

    /**
     * master.country is read on each call.
     */
    override fun isVisible(category: Category): Boolean = category in categories && master.country in countries

    override fun launch(activity: FragmentActivity, options: Bundle) {
        // The flag feeds only analytics; startSolarModule receives the activity alone.
        val isDemoMode = options.getBoolean("demo_mode", master.isDemoMode)
        Analytics.logEvent(Analytics.Event.SolarOpening, Analytics.dateTimeParam(), Analytics.functionalModeParam(isDemoMode))
        SESolarModule.startSolarModule(activity)
    }
}
