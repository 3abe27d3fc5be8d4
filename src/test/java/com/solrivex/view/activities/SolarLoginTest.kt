package com.solrivex.view.activities

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.se.module.sesolar.R
import com.google.android.material.tabs.TabLayout
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.solrivex.custom.SEInputEditText
import com.solrivex.parser.model.CountryModel
import com.solrivex.standin.InverterStandIn
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.MainActivity
import com.valvador.configelec.offer.Category
import ma.BleAppData
import ma.BleCommandManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Part 1 of the solar module: from the launcher to login, password and country, against the stand-in inverter. */
@RunWith(RobolectricTestRunner::class)
class SolarLoginTest {
    private val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()
    private val inverter = InverterStandIn("CL33 inverter")

    @Before
    fun standInInverter() {
        BleCommandManager.getInstance().disconnect()
        BleAppData.getInstance().userName.set(null)
        BleCommandManager.getInstance().radio = inverter
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((app.getSystemService(BluetoothManager::class.java)).adapter).setEnabled(true)
        inverter.holding.putAll(mapOf(5002 to 0x2C17, 5003 to 0, 5004 to 7))
        inverter.putText(inverter.holding, 36050, 10, "secret12")
        inverter.putText(inverter.input, 4990, 10, "SN1234")
    }

    @Test
    fun loginListsTheStandInAndGoesOnToTheCountry() {
        inverter.input[5485] = 0x00AA
        val login = loginScreen()
        val list = login.findViewById<ListView>(R.id.bleDeviceListView)
        assertEquals("CL33 inverter", (list.adapter.getItem(0) as ma.BleDevice).name)
        val next = logIn(login, "admin", "secret12")
        assertEquals(CountrySelectionBleActivity::class.java.name, next?.component?.className)
        assertEquals("CL 33", BleAppData.getInstance().inverterType.displayName)
        assertEquals(true, BleAppData.getInstance().loggedIn.get())
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val login = loginScreen()
        assertEquals(null, logIn(login, "admin", "wrong123"))
        assertEquals(app.getString(R.string.sesolar_wrong_password_str), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgottenPasswordIsChangedOnTheInverter() {
        val login = loginScreen()
        connect(login)
        login.findViewById<LinearLayout>(R.id.bottomContainerLayout).getChildAt(3).performClick()
        val reset = Robolectric.buildActivity(ResetPasswordBleActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        idle()
        val serialForm = reset.findViewById<android.widget.FrameLayout>(R.id.frameLayout).getChildAt(0) as LinearLayout
        (serialForm.getChildAt(0) as EditText).setText("SN1234")
        serialForm.getChildAt(1).performClick()
        val form = reset.findViewById<android.widget.FrameLayout>(R.id.frameLayout).getChildAt(0) as LinearLayout
        (form.getChildAt(1) as EditText).setText("Admin")
        reset.findViewById<SEInputEditText>(R.id.newPasswordEditText).setText("newpass99")
        reset.findViewById<SEInputEditText>(R.id.confirmPasswordEditText).setText("newpass99")
        reset.findViewById<View>(R.id.btChangePwd).performClick()
        idle()
        assertEquals("newpass99", inverter.text(inverter.holding, 36050, 10))
        assertEquals(true, reset.isFinishing)
    }

    @Test
    fun chosenCountryOpensQuickSettingsWhichWritesIt() {
        inverter.input[5485] = 0x00AA
        val login = loginScreen()
        val countries = Robolectric.buildActivity(CountrySelectionBleActivity::class.java, logIn(login, "admin", "secret12")).setup().get()
        countries.findViewById<ListView>(R.id.countriesListView).performItemClick(null, 1, 1)
        val intent = shadowOf(countries).nextStartedActivity
        assertEquals("France", (intent.getSerializableExtra("country") as CountryModel).name)
        val quick = Robolectric.buildActivity(QuickSettingsBleActivity::class.java, intent).setup().get()
        val root = quick.findViewById<LinearLayout>(R.id.powerCompanyLayout).parent as LinearLayout
        assertEquals("France", (root.getChildAt(1) as TextView).text)
        root.getChildAt(6).performClick()
        idleUntil { inverter.writes.isNotEmpty() }
        assertEquals(32310 to listOf(2), inverter.writes.first())
    }

    /** The launcher's home, its solar category, and the solar offer. */
    private fun loginScreen(): ESetupLoginBleActivity {
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.FRANCE
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()
        home.findViewById<TabLayout>(com.valvador.ConfigElec.R.id.categoryTabs).getTabAt(Category.SolarEnergyStorage.ordinal)!!.select()
        idle()
        home.findViewById<LinearLayout>(com.valvador.ConfigElec.R.id.offerList).getChildAt(0).performClick()
        val login = Robolectric.buildActivity(ESetupLoginBleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        return login
    }

    private fun connect(login: ESetupLoginBleActivity) {
        login.findViewById<ListView>(R.id.bleDeviceListView).performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Picks the inverter, types the credentials and logs in; gives the screen the login opened, if any. */
    private fun logIn(login: ESetupLoginBleActivity, user: String, password: String): Intent? {
        connect(login)
        (login.findViewById<LinearLayout>(R.id.bottomContainerLayout).getChildAt(0) as EditText).setText(user)
        login.findViewById<SEInputEditText>(R.id.password_input_layout).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        idle()
        return shadowOf(login).nextStartedActivity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
