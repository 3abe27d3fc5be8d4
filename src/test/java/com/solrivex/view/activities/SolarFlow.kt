/*
 * Builds the shared route the solar tests take under Robolectric. The constructor clears the BLE
 * singletons and registers, through Koin, an RxBleClient that sees only the two InverterStandIn
 * objects. It also grants the Bluetooth permissions and seeds the inverter's registers, so it must
 * run before any activity starts. loginScreen then drives MainActivity to the login activity, and
 * connect and logIn act on the activity it returns. The idle helpers advance the main looper
 * between steps, because clicks, scans and links finish through posted work.
 */
package com.solrivex.view.activities

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.polidea.rxandroidble2.RxBleClient
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.sesolar.R
import com.solrivex.custom.SEInputEditText
import com.solrivex.standin.InverterStandIn
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.MainActivity
import com.valvador.configelec.offer.Category
import ma.BleAppData
import ma.BleCommandManager
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInBleClient
import java.time.Duration

/** The way into the solar module for the tests: two stand-in inverters in reach of the phone's BLE, the launcher, the login. */
class SolarFlow {
    val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()
    /**
     * The scan lists this inverter in row 0 and the neighbour in row 1, and connect and logIn pick
     * rows by that position.
     */
    val inverter = InverterStandIn("CL33 inverter", "00:11:22:33:44:66")
    val neighbour = InverterStandIn("CL33 neighbour", "00:11:22:33:44:77")

    init {
        // BleCommandManager and BleAppData are process-wide singletons, so a link or user name
        // left from an earlier test is cleared before this one begins.
        BleCommandManager.getInstance().disconnect()
        BleAppData.getInstance().userName.set(null)
        // Wherever the app asks Koin for an RxBleClient, it gets this client, so scans and links
        // reach only these two objects. The module must be loaded before loginScreen builds any
        // activity that resolves it.
        loadKoinModules(module { single<RxBleClient> { StandInBleClient(listOf(inverter, neighbour)) } })
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((app.getSystemService(BluetoothManager::class.java)).adapter).setEnabled(true)
        // Only the main inverter is seeded here; a test that logs in on the neighbour seeds the
        // neighbour's registers itself.
        inverter.holding.putAll(mapOf(5002 to 0x2C17, 5003 to 0, 5004 to 7))
        // Puts the text into 10 holding registers from 36050. A login with "secret12" succeeds
        // against it, and the reset-password test reads the new password back from the same range.
        inverter.putText(inverter.holding, 36050, 10, "secret12")
        inverter.putText(inverter.input, 4990, 10, "SN1234")
    }

    /** The launcher's home, its solar category, and the solar offer. */
    fun loginScreen(): ESetupLoginBleActivity {
        // With on-boarding marked done, MainActivity opens on the category tabs that the lookup
        // below needs.
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.FRANCE
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()
        // Tabs are picked by Category ordinal, so the enum's order must match the order of the
        // tabs.
        home.findViewById<TabLayout>(com.valvador.ConfigElec.R.id.categoryTabs).getTabAt(Category.SolarEnergyStorage.ordinal)!!.select()
        idle()
        // Under Robolectric the click only records the started intent; the next line builds the
        // login activity from that intent.
        home.findViewById<LinearLayout>(com.valvador.ConfigElec.R.id.offerList).getChildAt(0).performClick()
        val login = Robolectric.buildActivity(ESetupLoginBleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        return login
    }

    fun connect(login: ESetupLoginBleActivity, position: Int = 0) {
        login.findViewById<ListView>(R.id.bleDeviceListView).performItemClick(null, position, position.toLong())
        // Two seconds of looper time is enough for a link with no delay. With linkDelay 3000 the
        // link is still pending when this returns, which lets tests pick again while a link is
        // under way.
        idleFor(2)
    }

    /** Picks the inverter (none when [position] is null), types the credentials and logs in; gives the screen the login opened, if any. */
    fun logIn(login: ESetupLoginBleActivity, user: String, password: String, position: Int? = 0): Intent? {
        // A null position skips the pick, so the login runs on whatever is linked at that moment,
        // or on nothing.
        position?.let { connect(login, it) }
        (login.findViewById<LinearLayout>(R.id.bottomContainerLayout).getChildAt(0) as EditText).setText(user)
        login.findViewById<SEInputEditText>(R.id.password_input_layout).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        idle()
        // Null when the login started no activity, as after a wrong password.
        return shadowOf(login).nextStartedActivity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun idleForMillis(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls up to 100 times, idling the looper and sleeping 20 ms between checks, which gives
     * about 2 s of real time. If done never turns true it returns silently, and the test's next
     * assertion fails instead.
     */
    fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
