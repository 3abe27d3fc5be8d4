/*
 * Drives the solar login screen through SolarFlow and checks what the screen, the BleAppData
 * singleton and the inverters' registers show afterwards. Each test gets a new SolarFlow from the
 * field initialiser, so the singletons are reset and the inverter is reseeded first. Between
 * steps, tests change inReach, linkDelay or registers so that links fail, lag or drop. Looper time
 * is advanced by hand after each action, and toast checks read only the latest toast, so the order
 * of the steps matters.
 */
package com.solrivex.view.activities

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.se.module.sesolar.R
import com.solrivex.ble.BleErrorCodes
import com.solrivex.custom.SEInputEditText
import com.solrivex.parser.model.CountryModel
import ma.BleAppData
import ma.BleCommandManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Tests the solar module from the launcher to login, password and country, against a stand-in inverter. */
@RunWith(RobolectricTestRunner::class)
class SolarLoginTest {
    private val flow = SolarFlow()
    private val app = flow.app
    private val inverter = flow.inverter

    @Test
    fun loginListsTheStandInAndGoesOnToTheCountry() {
        // Both tests that expect the country screen after login set this input register first.
        inverter.input[5485] = 0x00AA
        val login = flow.loginScreen()
        val list = login.findViewById<ListView>(R.id.bleDeviceListView)
        assertEquals(listOf("CL33 inverter", "CL33 neighbour"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as ma.BleDevice).name })
        // With the neighbour out of reach, picking row 1 fails with the connection-failed toast
        // and leaves isDeviceConnected false.
        flow.neighbour.inReach = false
        flow.connect(login, 1)
        assertEquals(app.getString(R.string.sesolar_ble_error, BleErrorCodes.DEVICE_CONNECTION_FAILED), ShadowToast.getTextOfLatestToast())
        assertEquals(false, BleAppData.getInstance().isDeviceConnected.get())
        flow.neighbour.inReach = true
        // With a 3000 ms delay, connect's two seconds end before the neighbour links, so logIn's
        // pick of row 0 comes while that link is still pending.
        flow.neighbour.linkDelay = 3000
        flow.connect(login, 1)
        val next = flow.logIn(login, "admin", "secret12")
        assertEquals(CountrySelectionBleActivity::class.java.name, next?.component?.className)
        assertEquals("CL 33", BleAppData.getInstance().inverterType.displayName)
        assertEquals(true, BleAppData.getInstance().loggedIn.get())
        // Two more seconds pass the neighbour's 3000 ms delay, so a late link would show by now;
        // the manager must hold the inverter and the neighbour must stay unlinked.
        flow.idleFor(2)
        assertEquals(listOf("CL33 inverter", false), listOf(BleCommandManager.getInstance().device?.name, flow.neighbour.linked))
    }

    @Test
    fun scanListComesBackAfterBackWhileLinkingAndWhenTheLinkDrops() {
        // The link takes 3000 ms, so it is still pending when back is pressed after connect's two
        // seconds. Idling three more seconds passes the delay.
        inverter.linkDelay = 3000
        val first = flow.loginScreen()
        flow.connect(first)
        first.onBackPressed()
        flow.idleFor(3)
        // A new login screen must list both devices again, and the abandoned link must not have
        // completed.
        val login = flow.loginScreen()
        assertEquals(listOf(2, false), listOf(login.findViewById<ListView>(R.id.bleDeviceListView)?.adapter?.count, inverter.linked))
        inverter.linkDelay = 0
        flow.connect(login)
        // Losing the linked inverter must bring back the scan list and hide the device-name row.
        inverter.inReach = false
        flow.idle()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(login.scanListLayout.visibility, login.findViewById<View>(R.id.deviceNameTxt).visibility))
    }

    @Test
    fun backOrASecondPickBeforeTheLinkLeavesOnlyTheRowsInverter() {
        val first = flow.loginScreen()
        // Taps the row directly and idles only 500 ms, so back is pressed while the pick is still
        // being handled.
        first.findViewById<ListView>(R.id.bleDeviceListView).performItemClick(null, 0, 0)
        flow.idleForMillis(500)
        first.onBackPressed()
        flow.idleFor(3)
        val login = flow.loginScreen()
        val list = login.findViewById<ListView>(R.id.bleDeviceListView)
        assertEquals(listOf(2, View.GONE, false), listOf(list.adapter.count, login.findViewById<View>(R.id.deviceNameTxt).visibility, inverter.linked))
        // The tap on row 0 gets 2100 ms, which passes the 700 ms delay. Picking the out-of-reach
        // neighbour afterwards must fail, leave the inverter unlinked and show the scan list
        // again.
        inverter.linkDelay = 700
        val neighbour = flow.neighbour.apply { inReach = false }
        list.performItemClick(null, 0, 0)
        flow.idleForMillis(2100)
        flow.connect(login, 1)
        assertEquals(app.getString(R.string.sesolar_ble_error, BleErrorCodes.DEVICE_CONNECTION_FAILED), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(View.VISIBLE, false), listOf(login.scanListLayout.visibility, inverter.linked))
        neighbour.inReach = true
        neighbour.holding.putAll(mapOf(5002 to 0x2C18, 5003 to 0, 5004 to 9))
        neighbour.putText(neighbour.holding, 36050, 10, "other123")
        // Row 0 is tapped, then row 1 2100 ms later. One second after that, a login with no pick
        // must fail with the not-connected toast. Another second later, the same login must
        // succeed.
        list.performItemClick(null, 0, 0)
        flow.idleForMillis(2100)
        list.performItemClick(null, 1, 1)
        flow.idleFor(1)
        assertEquals(null, flow.logIn(login, "admin", "other123", null))
        assertEquals(app.getString(R.string.sesolar_ble_error, BleErrorCodes.DEVICE_NOT_CONNECTED), ShadowToast.getTextOfLatestToast())
        flow.idleFor(1)
        assertEquals(SolarSetupReviewBleActivity::class.java.name, flow.logIn(login, "admin", "other123", null)?.component?.className)
        // These type and fga values differ from what the inverter was seeded with, and the
        // inverter must end unlinked, so the login ran on the neighbour.
        assertEquals(listOf("CL_50", 9, false), listOf(BleAppData.getInstance().inverterType.name, BleAppData.getInstance().fga, inverter.linked))
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val login = flow.loginScreen()
        // logIn picks row 0 by default, so this is a linked inverter given a password that differs
        // from the stored one.
        assertEquals(null, flow.logIn(login, "admin", "wrong123"))
        assertEquals(app.getString(R.string.sesolar_wrong_password_str), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgottenPasswordIsChangedOnTheInverter() {
        val login = flow.loginScreen()
        flow.connect(login)
        // The forgotten-password link is the fourth child of the bottom container, and the reset
        // activity is built from the intent it recorded.
        login.findViewById<LinearLayout>(R.id.bottomContainerLayout).getChildAt(3).performClick()
        val reset = Robolectric.buildActivity(ResetPasswordBleActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        flow.idle()
        val serialForm = reset.findViewById<FrameLayout>(R.id.frameLayout).getChildAt(0) as LinearLayout
        (serialForm.getChildAt(0) as EditText).setText("SN1234")
        serialForm.getChildAt(1).performClick()
        // The frame's first child is looked up again after the click, because the click changes
        // what the frame holds.
        val form = reset.findViewById<FrameLayout>(R.id.frameLayout).getChildAt(0) as LinearLayout
        (form.getChildAt(1) as EditText).setText("Admin")
        reset.findViewById<SEInputEditText>(R.id.newPasswordEditText).setText("newpass99")
        reset.findViewById<SEInputEditText>(R.id.confirmPasswordEditText).setText("newpass99")
        reset.findViewById<View>(R.id.btChangePwd).performClick()
        flow.idle()
        // A successful change overwrites the same ten holding registers the login checks, then
        // finishes the activity.
        assertEquals("newpass99", inverter.text(inverter.holding, 36050, 10))
        assertEquals(true, reset.isFinishing)
    }

    @Test
    fun chosenCountryOpensQuickSettingsWhichWritesIt() {
        inverter.input[5485] = 0x00AA
        val login = flow.loginScreen()
        val countries = Robolectric.buildActivity(CountrySelectionBleActivity::class.java, flow.logIn(login, "admin", "secret12")).setup().get()
        // Row 1 of the country list is France, as the next assertion checks.
        countries.findViewById<ListView>(R.id.countriesListView).performItemClick(null, 1, 1)
        val intent = shadowOf(countries).nextStartedActivity
        assertEquals("France", (intent.getSerializableExtra("country") as CountryModel).name)
        val quick = Robolectric.buildActivity(QuickSettingsBleActivity::class.java, intent).setup().get()
        // The quick-settings rows are reached through the parent of powerCompanyLayout: child 1
        // shows the country and child 6 starts the write.
        val root = quick.findViewById<LinearLayout>(R.id.powerCompanyLayout).parent as LinearLayout
        assertEquals("France", (root.getChildAt(1) as TextView).text)
        root.getChildAt(6).performClick()
        // idleUntil sleeps between looper idles, which allows for a write that lands after the
        // first idle.
        flow.idleUntil { inverter.writes.isNotEmpty() }
        assertEquals(32310 to listOf(2), inverter.writes.first())
        inverter.inReach = false // the link drops: the next write leads back to the login screen
        flow.idle()
        root.getChildAt(6).performClick()
        flow.idleUntil { quick.isFinishing }
        assertEquals(ESetupLoginBleActivity::class.java.name, shadowOf(quick).nextStartedActivity.component?.className)
    }
}
