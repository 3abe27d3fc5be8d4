/*
 * Checks that the prosumer gateway offer on the home screen starts the NAM module once its
 * firmware is on the phone. The country is set to the United States before MainActivity is built.
 * The solar tab is then selected and the looper idled so the offer row exists. Before the click,
 * the offer's firmware system type is checked and that firmware is put on the phone.
 */
package com.valvador.configelec.offer.prosumer

import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import com.se.module.seprosumersolarsystem.nam.ui.NAMActivity
import com.valvador.ConfigElec.R
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.MainActivity
import com.valvador.configelec.offer.Category
import com.valvador.configelec.offer.ProductOfferId
import g8.FirmwarePopupOffer
import org.junit.Assert.assertEquals
import org.junit.Test
import com.se.module.sefdfirmwaremanager.firmwareOnPhone
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProsumerNamAdapterTest {

    @Test
    fun prosumerOfferOfTheHomeOpensTheModule() {
        val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.UNITED_STATES
        val home = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        home.findViewById<TabLayout>(R.id.categoryTabs).getTabAt(Category.SolarEnergyStorage.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.findViewById<LinearLayout>(R.id.offerList)
        // single fails if no row, or more than one row, carries the PROSUMER_NAM tag.
        val tile = (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.tag == ProductOfferId.PROSUMER_NAM }
        assertEquals("Prosumer gateway (North America)", tile.text.toString())
        // The offer registered under PROSUMER_NAM is a FirmwarePopupOffer that asks for
        // PROSUMER_NAM firmware, even when given an empty Bundle.
        assertEquals(
            FirmwareManagerUtils.SystemType.PROSUMER_NAM,
            (app.offers.getValue(ProductOfferId.PROSUMER_NAM) as FirmwarePopupOffer).firmwareSystemType(Bundle())
        )

        // With the firmware present, the click goes straight to the module instead of showing the
        // missing-firmware popup.
        firmwareOnPhone(app, FirmwareManagerUtils.SystemType.PROSUMER_NAM)
        tile.performClick()

        assertEquals(NAMActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
