package com.se.module.seevcharger

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.se.module.seevcharger.data.entity.device.ChargerRadio
import com.se.module.seevcharger.data.entity.device.DetectedCharger
import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.EVChargerRepositoryAPI
import com.se.module.seevcharger.infrastructure.NormalModePermissions
import com.se.module.seevcharger.module.Offer
import com.se.module.seevcharger.stub.StandInCharger
import com.se.module.seevcharger.view.activity.EVChargerActivity
import com.se.module.seevcharger.view.activity.EVChargerViewModelFactory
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
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EVChargerModuleTest {

    private fun standIn(name: String, settings: ConnectivitySettings) = StandInCharger(
        connectivitySettings = settings,
        productInfo = ProductInfo("1.4.0"),
        energyManagement = EnergyManagementInformation(EnergyManagementType.NO_ENERGY_MANAGEMENT),
        cdrEmailSettings = CdrEmailSettings(false, ""),
        name = name,
    )

    private val charger = standIn("EVB1A-0001", ConnectivitySettings(EmbeddedModem.YES, dhcpEnabled = true, dhcpServerEnabled = false, modemEnabled = true))
    private val devices = EVChargerViewModelFactory.masterDeviceManager
    private val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()

    @Before
    fun phoneReadyToScan() {
        shadowOf(app).grantPermissions(*NormalModePermissions.permissionNames.toTypedArray())
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    @After
    fun disconnect() {
        devices.disconnect()
        devices.scanner.radio = null
    }

    /** The EV charger tile of the launcher's home opens the module's activity, in the countries of module/Offer. */
    private fun openModuleFromLauncher(vararg reachable: StandInCharger): EVChargerActivity {
        devices.scanner.radio = ChargerRadio { reachable.asFlow() }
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
        val activity = Robolectric.buildActivity(EVChargerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun EVChargerActivity.evList() = findViewById<LinearLayout>(R.id.ev_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    /** Picks a charger of the scan screen's list, which connects it and opens its connectivity. */
    private fun EVChargerActivity.pick(name: String): EVChargerActivity {
        evList().first { it.text == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    private fun EVChargerActivity.value(row: Int) = findViewById<View>(row).findViewById<TextView>(R.id.item_value).text.toString()

    private fun EVChargerActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.seevcharger_nav_host) as NavHostFragment).navController

    @Test
    fun offerListsTheChargersInReachAndShowsThePickedOnesConnectivity() {
        val second = standIn("EVB1A-0002", ConnectivitySettings(EmbeddedModem.YES, dhcpEnabled = false, dhcpServerEnabled = false, modemEnabled = false))
        val activity = openModuleFromLauncher(charger, second)
        assertEquals(listOf("EVB1A-0001", "EVB1A-0002"), activity.evList().map { it.text.toString() })

        activity.pick("EVB1A-0002")
        assertEquals(R.id.connectivityFragment, activity.navController().currentDestination!!.id)
        assertEquals("Static IP address", activity.value(R.id.network_settings))
        assertEquals("Off", activity.value(R.id.embedded_modem))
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
        val activity = openModuleFromLauncher(charger).pick("EVB1A-0001")

        assertEquals("DHCP server", activity.value(R.id.network_settings))
        assertFalse(activity.findViewById<View>(R.id.embedded_modem).isShown)
    }

    @Test
    fun restartBannerRestartsTheCharger() {
        val activity = openModuleFromLauncher(charger).pick("EVB1A-0001")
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
    fun withoutChargerInReachTheListStaysEmptyWithTheMessage() {
        val activity = openModuleFromLauncher()
        assertEquals(emptyList<TextView>(), activity.evList())
        assertEquals("No charger found. Check that the charger is on and near the phone.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals(R.id.detectedDeviceFragment, activity.navController().currentDestination!!.id)
    }

    @Test
    fun withBluetoothOffTheScanAsksToTurnItOn() {
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        val activity = openModuleFromLauncher(charger)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).nextStartedActivity.action)
        assertEquals(emptyList<TextView>(), activity.evList())
    }

    @Test
    fun aChargerThatDoesNotAnswerStaysUnconnected() {
        val silent = object : DetectedCharger {
            override val name = "EVB1A-0003"
            override fun connect(): EVChargerRepositoryAPI = error("out of reach")
        }
        val activity = openModuleFromLauncher()
        devices.scanner.radio = ChargerRadio { flowOf(silent) }
        activity.findViewById<View>(R.id.scan_again).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.evList().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The charger does not answer", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.detectedDeviceFragment, activity.navController().currentDestination!!.id)
        assertEquals(DeviceConnection.NotConnected, runBlocking { devices.connection.first() })
    }
}
