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
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.se.module.seevcharger.data.entity.device.DeviceConnection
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
import kotlinx.coroutines.flow.first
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
import standin.BtpCoapStandIn
import standin.smartcontactor.SmartContactorStandIn

@RunWith(RobolectricTestRunner::class)
class EVChargerModuleTest {

    private fun standIn(name: String, settings: ConnectivitySettings, mac: String) = StandInCharger(
        connectivitySettings = settings,
        productInfo = ProductInfo("1.4.0"),
        energyManagement = EnergyManagementInformation(EnergyManagementType.NO_ENERGY_MANAGEMENT),
        cdrEmailSettings = CdrEmailSettings(false, ""),
        name = name,
        mac = mac,
    )

    /**
     * A DHCP client with its modem on. The test picks it first and expects "DHCP client" on the
     * connectivity screen.
     */
    private val charger = standIn("EVB1A-0001", ConnectivitySettings(EmbeddedModem.YES, dhcpEnabled = true, dhcpServerEnabled = false, modemEnabled = true), "00:00:5E:00:53:01")
    private val devices = EVChargerViewModelFactory.masterDeviceManager
    private val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()

    @Before
    fun phoneReadyToScan() {
        // Grants every permission that NormalModePermissions lists, so the scan screen starts with
        // them already held.
        shadowOf(app).grantPermissions(*NormalModePermissions.permissionNames.toTypedArray())
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    @After
    fun disconnect() {
        // The manager outlives the test instance, so its connection and scan are ended here.
        // Otherwise the next test would start with them still active.
        devices.disconnect()
        devices.scanner.stop()
    }

    /**
     * The EV charger tile of the launcher's home opens the module's activity, in the countries of
     * module/Offer; its scan goes through the phone's Bluetooth, where the stand-ins are in reach.
     */
    private fun openModuleFromLauncher(vararg reachable: BtpCoapStandIn): EVChargerActivity {
        inReach(*reachable)
        // The launcher's EV charger offer must list exactly the countries the module declares as
        // supported.
        assertEquals(Offer.supportedCountries, app.offers.getValue(ProductOfferId.EV_CHARGER).countries)
        // Sets the host's flag so its onboarding is not shown.
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Each UI step is followed by idling the main looper, so posted work (tab setup, click
        // handlers, the activity start) runs before the next view lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The tab index comes from the Category ordinal, so this relies on the tabs being in enum
        // order.
        home.findViewById<TabLayout>(HostR.id.categoryTabs).getTabAt(Category.EVChargers.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val tiles = home.findViewById<LinearLayout>(HostR.id.offerList)
        (0 until tiles.childCount).map { tiles.getChildAt(it) as TextView }.first { it.text == "EV charger" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric only records the started intent. The activity is then built from that
        // intent, so whatever the home screen put in it reaches EVChargerActivity.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(EVChargerActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(EVChargerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Every child of ev_list is cast to TextView, so any other row type would fail the cast.
     */
    private fun EVChargerActivity.evList() = findViewById<LinearLayout>(R.id.ev_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    /** Picks a charger of the scan screen's list, which connects it and opens its connectivity (or tells why not). */
    private fun EVChargerActivity.pick(name: String): EVChargerActivity {
        // The click waits until the name is listed. The toast count taken before the click lets
        // the second wait tell a new failure toast from earlier ones.
        until { evList().any { it.text == name } }
        val toasts = ShadowToast.shownToastCount()
        evList().first { it.text == name }.performClick()
        // Ends on either a new toast or a non-empty network_settings value. The safe call covers
        // the screen before that row exists, where the expression is null rather than true.
        until {
            ShadowToast.shownToastCount() > toasts ||
                findViewById<View>(R.id.network_settings)?.let { value(R.id.network_settings).isNotEmpty() } == true
        }
        return this
    }

    /**
     * Reads the item_value text inside the given row of the current screen.
     */
    private fun EVChargerActivity.value(row: Int) = findViewById<View>(row).findViewById<TextView>(R.id.item_value).text.toString()

    private fun EVChargerActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.seevcharger_nav_host) as NavHostFragment).navController

    @Test
    fun offerListsTheChargersInReachAndShowsThePickedOnesConnectivity() {
        val second = standIn("EVB1A-0002", ConnectivitySettings(EmbeddedModem.YES, dhcpEnabled = false, dhcpServerEnabled = false, modemEnabled = false), "00:00:5E:00:53:02")
        // A smart contactor in reach too: the scan lists only what advertises the charger service.
        val activity = openModuleFromLauncher(charger, SmartContactorStandIn("00:00:5E:00:53:10", "LSC1A", "2437Q0001"), second)
        // The smart contactor is in reach but does not advertise the charger service, so the list
        // settles at two rows, in the order shown.
        until { activity.evList().size == 2 }
        assertEquals(listOf("EVB1A-0001", "EVB1A-0002"), activity.evList().map { it.text.toString() })

        // Picked first, then Back to the scan: picking the other lets the first one's link go.
        assertEquals("DHCP client", activity.pick("EVB1A-0001").value(R.id.network_settings))
        // Back returns to the scan screen while the first charger stays connected.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.pick("EVB1A-0002")
        // Picking the second charger releases the first one's link.
        assertEquals(RxBleConnectionState.DISCONNECTED, charger.connectionState)
        assertEquals(RxBleConnectionState.CONNECTED, second.connectionState)
        assertEquals(R.id.connectivityFragment, activity.navController().currentDestination!!.id)
        // dhcpEnabled false shows "Static IP address". modemEnabled false shows "Off", and the row
        // stays visible because the charger has EmbeddedModem.YES.
        assertEquals("Static IP address", activity.value(R.id.network_settings))
        assertEquals("Off", activity.value(R.id.embedded_modem))
        assertTrue(activity.findViewById<View>(R.id.embedded_modem).isShown)

        // Back, then two picks in quick succession: the later one ends the earlier attempt, whose
        // result would navigate again from the connectivity screen (thrown on the main thread).
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits for the list to be rebuilt after Back before clicking in it.
        until { activity.evList().size == 2 }
        val thrown = mutableListOf<Throwable>()
        // Exceptions thrown on this thread during the two picks are collected instead of ending
        // the test. The finally block restores the previous handler whatever happens.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            // This click is not waited on, so the second pick starts while the first connection
            // attempt is still running.
            activity.evList().first { it.text == "EVB1A-0001" }.performClick()
            activity.pick("EVB1A-0002")
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), thrown)
        assertEquals(RxBleConnectionState.DISCONNECTED, charger.connectionState)
        assertEquals(RxBleConnectionState.CONNECTED, second.connectionState)
        // Only one navigation happened, so the scan screen sits directly below connectivity.
        assertEquals(R.id.detectedDeviceFragment, activity.navController().previousBackStackEntry!!.destination.id)
        assertEquals("Static IP address", activity.value(R.id.network_settings))

        // The network settings row opens its own screen.
        activity.findViewById<View>(R.id.network_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.networkSettingsFragment, activity.navController().currentDestination!!.id)

        // Popping returns to connectivity, whose embedded modem row opens the modem screen.
        activity.navController().popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.embedded_modem).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.embeddedModemFragment, activity.navController().currentDestination!!.id)
    }

    @Test
    fun dhcpServerWithoutModemHidesTheModemRow() {
        // Changed before the module opens, so the pick reads these settings. A DHCP server without
        // an embedded modem hides the modem row.
        charger.connectivitySettings = ConnectivitySettings(EmbeddedModem.NO, dhcpEnabled = false, dhcpServerEnabled = true, modemEnabled = false)
        val activity = openModuleFromLauncher(charger).pick("EVB1A-0001")

        assertEquals("DHCP server", activity.value(R.id.network_settings))
        assertFalse(activity.findViewById<View>(R.id.embedded_modem).isShown)
    }

    @Test
    fun restartBannerRestartsTheCharger() {
        val activity = openModuleFromLauncher(charger).pick("EVB1A-0001")
        // After the pick, the error banner is shown. Clicking it asks for confirmation in an
        // AlertDialog.
        val banner = activity.findViewById<View>(R.id.error_banner)

        banner.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The negative button leaves the banner shown and causes no restart.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(banner.isShown)

        banner.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { !banner.isShown }
        assertEquals(1, charger.restarts)
        assertFalse(banner.isShown)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withoutChargerInReachTheListStaysEmptyWithTheMessage() {
        val activity = openModuleFromLauncher()
        // The failed scan shows the message as a toast, leaves the list empty, and keeps the
        // activity open on the scan screen.
        until { ShadowToast.shownToastCount() > 0 }
        assertEquals(emptyList<TextView>(), activity.evList())
        assertEquals("No charger found. Check that the charger is on and near the phone.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals(R.id.detectedDeviceFragment, activity.navController().currentDestination!!.id)
    }

    @Test
    fun withBluetoothOffTheScanAsksToTurnItOn() {
        // Overrides @Before: with Bluetooth off, the scan starts ACTION_REQUEST_ENABLE and lists
        // nothing.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        val activity = openModuleFromLauncher(charger)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).nextStartedActivity.action)
        assertEquals(emptyList<TextView>(), activity.evList())
    }

    @Test
    fun aChargerThatDoesNotAnswerStaysUnconnected() {
        // Same connectivity settings as charger, but its own name and MAC.
        val silent = standIn("EVB1A-0003", charger.connectivitySettings, "00:00:5E:00:53:03")
        val activity = openModuleFromLauncher()
        inReach(silent)
        activity.findViewById<View>(R.id.scan_again).performClick()
        until { activity.evList().size == 1 }
        // Taken out of reach after being listed, so the connection attempt gets no answer.
        silent.inReach = false
        activity.pick("EVB1A-0003")
        assertEquals("The charger does not answer", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.detectedDeviceFragment, activity.navController().currentDestination!!.id)
        // After the failure the connection flow's current value is NotConnected, and navigation
        // stays on the scan screen.
        assertEquals(DeviceConnection.NotConnected, runBlocking { devices.connection.first() })
    }
}
