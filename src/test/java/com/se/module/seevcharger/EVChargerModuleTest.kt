package com.se.module.seevcharger

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.se.module.seevcharger.module.Offer
import com.se.module.seevcharger.stub.StandInCharger
import com.se.module.seevcharger.view.activity.EVChargerActivity
import com.se.module.seevcharger.view.activity.EVChargerViewModelFactory
import com.se.module.seevcharger.view.feature.connectivity.ConnectivityViewModel
import com.se.module.seevcharger.view.feature.connectivity.ConnectivityViewModel_HiltModules_KeyModule_ProvideFactory
import com.se.module.seevcharger.view.model.CdrEmailSettings
import com.se.module.seevcharger.view.model.ConnectivitySettings
import com.se.module.seevcharger.view.model.EmbeddedModem
import com.se.module.seevcharger.view.model.EnergyManagementInformation
import com.se.module.seevcharger.view.model.EnergyManagementType
import com.se.module.seevcharger.view.model.ProductInfo
import com.se.module.semodulemanager.storage.SEPersistentData
import com.valvador.ConfigElec.R as HostR
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.MainActivity
import com.valvador.configelec.offer.Category
import com.valvador.configelec.offer.ProductOfferId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EVChargerModuleTest {

    private val charger = StandInCharger(
        connectivitySettings = ConnectivitySettings(EmbeddedModem.YES, dhcpEnabled = true, dhcpServerEnabled = false, modemEnabled = true),
        productInfo = ProductInfo("1.4.0"),
        energyManagement = EnergyManagementInformation(EnergyManagementType.NO_ENERGY_MANAGEMENT),
        cdrEmailSettings = CdrEmailSettings(false, ""),
    )

    @After
    fun disconnect() = EVChargerViewModelFactory.masterDeviceManager.disconnect()

    /** The EV charger tile of the launcher's home opens the module's activity, in the countries of module/Offer. */
    private fun openModuleFromLauncher(): EVChargerActivity {
        val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()
        assertEquals(Offer.supportedCountries, app.offers.getValue(ProductOfferId.EV_CHARGER).countries)
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<TabLayout>(HostR.id.categoryTabs).getTabAt(Category.EVChargers.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val tiles = home.findViewById<LinearLayout>(HostR.id.offerList)
        (0 until tiles.childCount).map { tiles.getChildAt(it) as TextView }.first { it.text == "EV charger" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(EVChargerActivity::class.java.name, started.component!!.className)
        assertEquals(ConnectivityViewModel::class.java.name, ConnectivityViewModel_HiltModules_KeyModule_ProvideFactory.create().get())
        val activity = Robolectric.buildActivity(EVChargerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun EVChargerActivity.value(row: Int) = findViewById<View>(row).findViewById<TextView>(R.id.item_value).text.toString()

    private fun EVChargerActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.seevcharger_nav_host) as NavHostFragment).navController

    @Test
    fun offerOpensConnectivityScreenWithChargerSettingsAndNavigatesOn() {
        EVChargerViewModelFactory.masterDeviceManager.connect(charger)
        val activity = openModuleFromLauncher()

        assertEquals("DHCP client", activity.value(R.id.network_settings))
        assertEquals("On", activity.value(R.id.embedded_modem))
        assertTrue(activity.findViewById<View>(R.id.embedded_modem).isShown)

        activity.findViewById<View>(R.id.network_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.networkSettingsFragment, activity.navController().currentDestination!!.id)

        activity.navController().popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.embedded_modem).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.embeddedModemFragment, activity.navController().currentDestination!!.id)
    }

    @Test
    fun dhcpServerWithoutModemHidesTheModemRow() {
        charger.connectivitySettings = ConnectivitySettings(EmbeddedModem.NO, dhcpEnabled = false, dhcpServerEnabled = true, modemEnabled = false)
        EVChargerViewModelFactory.masterDeviceManager.connect(charger)
        val activity = openModuleFromLauncher()

        assertEquals("DHCP server", activity.value(R.id.network_settings))
        assertFalse(activity.findViewById<View>(R.id.embedded_modem).isShown)
    }

    @Test
    fun restartBannerRestartsTheCharger() {
        EVChargerViewModelFactory.masterDeviceManager.connect(charger)
        val activity = openModuleFromLauncher()
        val banner = activity.findViewById<View>(R.id.error_banner)

        banner.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(banner.isShown)

        banner.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, charger.restarts)
        assertFalse(banner.isShown)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withoutChargerTheScreenCloses() {
        val activity = openModuleFromLauncher()
        assertTrue(activity.isFinishing)
    }
}
