/*
 * Checks, from the home screen, that the two charge offer tiles under the EV chargers tab both
 * open SchneiderChargeActivity, each with its own charger type extra, and that each type opens on
 * a different first screen. MainActivity is built under Robolectric after onboarding is switched
 * off and France is set as the country. The tab is then selected and the main looper drained so
 * the offer list fills. Each tile is clicked and the intent it started is taken from the
 * activity's shadow, and both intents are finally launched and awaited on their opening text.
 */
package com.valvador.configelec.offer.schneidercharge

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import com.se.module.seschneidercharge.waitForText
import com.valvador.ConfigElec.R
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.MainActivity
import com.valvador.configelec.offer.Category
import com.valvador.configelec.offer.ProductOfferId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchneiderChargeAdapterTest {
    /**
     * An empty rule starts no activity itself, so waitForText can find the Compose content of the
     * activities that ActivityScenario launches below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theChargeOffersOfTheHomeOpenTheModuleForTheirChargerType() {
        val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.FRANCE
        val home = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        home.findViewById<TabLayout>(R.id.categoryTabs).getTabAt(Category.EVChargers.ordinal)!!.select()
        // Runs the work queued on the main looper by the tab selection, so the offer list holds
        // its tiles before its children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.findViewById<LinearLayout>(R.id.offerList)
        val tiles = (0 until list.childCount).map { list.getChildAt(it) as TextView }

        val opened = listOf(ProductOfferId.SCHNEIDER_CHARGE, ProductOfferId.SCHNEIDER_CHARGE_PRO).map { id ->
            tiles.single { it.tag == id }.performClick()
            // nextStartedActivity removes the intent it returns, so each map step yields the
            // intent of the tile just clicked and not an earlier one.
            shadowOf(home).nextStartedActivity
        }

        // distinct() folds the two class names into one, so this passes only if both tiles open
        // the same activity.
        assertEquals(listOf(SchneiderChargeActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(listOf("SCHNEIDER_CHARGE", "SCHNEIDER_CHARGE_PRO"), opened.map { it.getStringExtra(SchneiderChargeActivity.EXTRA_CHARGER_TYPE) })
        ActivityScenario.launch<SchneiderChargeActivity>(opened[0]).use { compose.waitForText("Before you start") }
        ActivityScenario.launch<SchneiderChargeActivity>(opened[1]).use { compose.waitForText("Commissioning type") }
    }
}
