/*
 * One adapter class serves both charger offers. chargerType decides the name, sort order, opening
 * event and type extra, while icon, countries and categories are shared. Visibility is checked
 * again on every home redraw, and launch passes the type's enum name and the demo flag to the
 * charge activity.
 */
package com.valvador.configelec.offer.schneidercharge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valvador.ConfigElec.R
import com.valvador.configelec.analytics.Analytics
import com.valvador.configelec.model.usecase.IsPhoneRooted
import com.valvador.configelec.offer.Category
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.seschneidercharge.ui.ChargerType
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import d8.OfferLauncher
import g8.OfferDefinition

/** The Schneider Charge offers (standard and Pro): they open the charge module for their charger type. */
class SchneiderChargeAdapter(
    private val master: ModuleSingletonMaster,
    private val isPhoneRooted: IsPhoneRooted,
    private val chargerType: ChargerType
) : OfferDefinition, OfferLauncher {

    /**
     * Only the Pro type counts as Pro; any other type gets the standard name, order and event.
     */
    private val isPro = chargerType == ChargerType.SCHNEIDER_CHARGE_PRO
    override val timeout: Int = 3000
    override val name: Int = if (isPro) R.string.esetup_offer_schneidercharge_pro_title else R.string.esetup_offer_schneidercharge_title
    override val icon: Int = R.drawable.se_image_value_schneidercharge
    /**
     * Places the standard offer just before the Pro one, both ahead of sortOrder 50 and 60.
     */
    override val sortOrder: Int = if (isPro) 21 else 20
    /**
     * Nine countries, and master.country must be one of them.
     */
    override val countries: List<BaseOffer.BaseCountry> = listOf(
        BaseOffer.BaseCountry.FRANCE, BaseOffer.BaseCountry.BELGIUM, BaseOffer.BaseCountry.SWITZERLAND,
        BaseOffer.BaseCountry.SPAIN, BaseOffer.BaseCountry.PORTUGAL, BaseOffer.BaseCountry.ITALY,
        BaseOffer.BaseCountry.GERMANY, BaseOffer.BaseCountry.AUSTRIA, BaseOffer.BaseCountry.NETHERLANDS
    )
    private val categories = listOf(Category.AllDevices, Category.EVChargers)

    /**
     * Nothing is set up at start.
     */
    override fun create(context: Context) = Unit

    /** Visible for AllDevices or EVChargers, in the European countries of the charger, and never on a rooted phone. */
    override fun isVisible(category: Category): Boolean =
        category in categories && master.country in countries && !isPhoneRooted.isRooted

    override fun launch(activity: FragmentActivity, options: Bundle) {
        // Home always sets "demo_mode", so the master's flag is only the fallback.
        val isDemoMode = options.getBoolean("demo_mode", master.isDemoMode)
        Analytics.logEvent(
            if (isPro) Analytics.Event.SchneiderChargeProOpening else Analytics.Event.SchneiderChargeOpening,
            Analytics.dateTimeParam(),
            Analytics.functionalModeParam(isDemoMode)
        )
        // Unlike the prosumer launch, the mode reaches the activity, and the type is sent as its
        // enum name string.
        activity.startActivity(
            Intent(activity, SchneiderChargeActivity::class.java)
                .putExtra(SchneiderChargeActivity.EXTRA_CHARGER_TYPE, chargerType.name)
                .putExtra(SchneiderChargeActivity.EXTRA_DEMO_MODE, isDemoMode)
        )
    }
}
