/*
 * Runs NAMActivity under Robolectric against a GatewayStandIn that serves the chosen steps from
 * prosumer/steps.json, and checks navigation, dialogs and the commits the gateway records. Every
 * test first calls start, directly or through pickCaliforniaCode, because gateway and activity are
 * set there and stop shuts the gateway's server down after each test. Work the app posts to the
 * main looper runs only when waitUntil idles it, so view and the other helpers poll through it
 * instead of reading the screen at once.
 */
package com.se.module.seprosumersolarsystem.nam.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.se.module.seprosumersolarsystem.GatewayStandIn
import com.se.module.seprosumersolarsystem.GatewayStandIn.Commit
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.nam.util.NAMModulePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The module's activity against the gateway stand-in, given steps from prosumer/steps.json. */
@RunWith(RobolectricTestRunner::class)
class NAMCommissioningTest {
    private lateinit var gateway: GatewayStandIn
    private lateinit var activity: NAMActivity

    private fun start(vararg stepIds: String, lockHeld: Boolean = true, battery: Boolean = false, address: Boolean = true) {
        // Steps keep the order they have in the file, not the order of stepIds, and each is passed
        // on as its JSON text.
        val steps = JsonParser.parseString(javaClass.getResource("/prosumer/steps.json")!!.readText()).asJsonArray
            .filter { it.asJsonObject["step_id"].asString in stepIds }.map { it.toString() }
        gateway = GatewayStandIn(steps, lockHeld)
        // commit writes the preferences before the activity is built; with address false the URL
        // is put as null, which removes the key.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("seprosumersolarsystem_nam", Context.MODE_PRIVATE)
            .edit().putString("gateway_url", gateway.baseUrl.takeIf { address }).putBoolean("Battery", battery).commit()
        activity = Robolectric.buildActivity(NAMActivity::class.java).setup().get()
    }

    @After
    fun stop() = gateway.server.shutdown()

    /**
     * Id of the navigation controller's current destination, or null before any destination is
     * set.
     */
    private fun destination() = (activity.supportFragmentManager.findFragmentById(R.id.seprosumersolarsystem_nav_host) as NavHostFragment)
        .navController.currentDestination?.id

    /**
     * Each pass runs what is queued on the main looper, then sleeps 10 ms so background work such
     * as gateway responses can progress; after 10 seconds it fails with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun <T : View> view(id: Int): T {
        // A view counts only once it is attached to the window, so a fragment navigated to must be
        // shown before its fields are used.
        waitUntil { activity.findViewById<View>(id)?.isAttachedToWindow == true }
        return activity.findViewById(id)
    }

    /**
     * Appends one character per edit, so the field handles each key alone as typing would, and a
     * key it refuses leaves the text as it was.
     */
    private fun type(id: Int, keys: String) = keys.forEach { view<EditText>(id).text.append(it.toString()) }

    /**
     * Returns the text after removing the first character, so a refused deletion shows up as
     * unchanged text.
     */
    private fun deleteFirstKey(id: Int) = view<EditText>(id).text.run { delete(0, 1); toString() }

    @Test
    fun valuesTypedKeyByKeyAreCommittedWithinTheirRange() {
        start("dc-pv-capacity", "ac-pv-capacity")
        type(R.id.dcpv1EdtText, ".") // refused: a lone point would not parse when typing in field 2 normalises field 1
        type(R.id.dcpv1EdtText, "8.")
        assertEquals("8.", deleteFirstKey(R.id.dcpv1EdtText)) // refused too, for the same reason
        type(R.id.dcpv2EdtText, "2")
        listOf(R.id.dcpv1EdtText, R.id.dcpv2EdtText, R.id.dcpv3EdtText).forEachIndexed { i, id -> view<EditText>(id).setText("${i + 1}") }
        type(R.id.dcpv4EdtText, "1")
        assertFalse(view<Button>(R.id.nextBt).isEnabled) // 1 is under the field's 2..30
        // Field 4 goes from 1 to 19, and then 195 is refused, which leaves 19 as committed; fields
        // 1 to 3 were set to 1, 2 and 3 and reach the gateway as 1.0, 2.0 and 3.0.
        type(R.id.dcpv4EdtText, "95") // 195 is over it
        view<Button>(R.id.nextBt).performClick()
        waitUntil { destination() == R.id.ACPVCapacityFragment }
        type(R.id.edtText, "0.")
        assertFalse(view<Button>(R.id.nextBt).isEnabled) // 0 is under 0.5..40
        // Deleting the 0 would leave a lone point, so the text stays 0. and typing 7 then gives
        // the committed 0.7.
        assertEquals("0.", deleteFirstKey(R.id.edtText))
        type(R.id.edtText, "7")
        view<Button>(R.id.nextBt).performClick()
        waitUntil { destination() == R.id.commissioningCompleteFragment }
        // Typing in a field normalises the one before it.
        assertEquals(
            listOf(
                Commit("dc-pv-capacity", 1, """{"dc_pv_1_capacity":"1.0","dc_pv_2_capacity":"2.0","dc_pv_3_capacity":"3.0","dc_pv_4_capacity":"19"}"""),
                Commit("ac-pv-capacity", 2, """{"ac_pv_capacity":"0.7"}""")
            ),
            gateway.commits
        )
    }

    @Test
    fun backFromAStepLeavesItForTheDashboardThenTheModule() {
        start("dc-pv-capacity")
        waitUntil { destination() == R.id.DCPVCapacityFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { destination() == R.id.commissioningDashboardFragment }
        // With requestCount still 1 afterwards, the server saw a single request during the whole
        // test.
        Thread.sleep(300) // time for a next-step request that the dashboard must not send again
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.commissioningDashboardFragment, destination())
        assertEquals(1, gateway.server.requestCount)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noGatewayAddressNamesTheMissingSetting() {
        start("dc-pv-capacity", address = false)
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(
            activity.getString(R.string.seprosumersolarsystem_no_gateway_address),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )
    }

    @Test
    fun commitAfterTheSessionEndedShowsTheLoginDialog() {
        start("dc-pv-capacity")
        listOf(R.id.dcpv1EdtText, R.id.dcpv2EdtText, R.id.dcpv3EdtText, R.id.dcpv4EdtText).forEach { view<EditText>(it).setText("2") }
        // From here the gateway treats the session as ended, so Next brings up the login dialog
        // and no commit is recorded.
        gateway.loggedOut = true
        view<Button>(R.id.nextBt).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("Session ended", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        assertEquals(emptyList<Commit>(), gateway.commits)
    }

    @Test
    fun acPvLockConflictTakesTheLockAndCommitsAgain() {
        // With lockHeld false the first commit meets a lock conflict; the app takes the lock once,
        // which lockRequests counts, and commits again.
        start("ac-pv-capacity", lockHeld = false)
        view<EditText>(R.id.edtText).setText("7.5")
        view<Button>(R.id.nextBt).performClick()
        waitUntil { destination() == R.id.commissioningCompleteFragment }
        assertEquals(1, gateway.lockRequests)
        assertEquals(listOf(Commit("ac-pv-capacity", 2, """{"ac_pv_capacity":"7.5"}""")), gateway.commits)
    }

    private fun pickCaliforniaCode(answer: Int) {
        // Battery true is stored before launch; the grid-code list then shows three codes, and
        // choosing the IEEE 1547 entry opens a dialog whose button [answer] is pressed.
        start("grid-code", "grid-code-ja", battery = true)
        val list = view<RecyclerView>(R.id.recyclerGrid)
        waitUntil { list.childCount == 3 }
        (0 until 3).map { list.getChildAt(it) as RadioButton }.first { it.text == "IEEE 1547-2018" }.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(answer).performClick()
    }

    @Test
    fun gridCodeCommitsAndCaliforniaNoCommitsTheNextStepToo() {
        pickCaliforniaCode(R.id.noAction)
        waitUntil { destination() == R.id.commissioningCompleteFragment }
        // Answering no commits the grid code and then the JA step with false, without opening the
        // JA page.
        assertEquals(
            listOf(Commit("grid-code", 3, """{"grid_code":"IEEE 1547 - 2018"}"""), Commit("grid-code-ja", 4, """{"ja":"false"}""")),
            gateway.commits
        )
    }

    @Test
    fun californiaYesOpensTheJAStepWhichCommitsThenCompletes() {
        pickCaliforniaCode(R.id.yesAction)
        waitUntil { destination() == R.id.gridCodeJAFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { destination() == R.id.commissioningDashboardFragment }
        // The new activity uses the same gateway and preferences, so the checkbox found below
        // belongs to the JA step.
        activity.onBackPressedDispatcher.onBackPressed() // leaves the module; opened again, it resumes at the JA step
        activity = Robolectric.buildActivity(NAMActivity::class.java).setup().get()
        view<CheckBox>(android.R.id.checkbox).performClick()
        gateway.loggedOut = true
        view<Button>(R.id.nextBt).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("Session ended", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        gateway.loggedOut = false // signed in again, but the lock has lapsed
        gateway.lockHeld = false
        view<Button>(R.id.nextBt).performClick()
        waitUntil { destination() == R.id.commissioningCompleteFragment }
        // One lock request and a last commit with true show that the commit was retried after the
        // lock was taken again.
        assertEquals(1, gateway.lockRequests)
        assertEquals(Commit("grid-code-ja", 4, """{"ja":"true"}"""), gateway.commits.last())
    }

    @Test
    fun completeLogsOutClearsTheModuleDataAndCloses() {
        // Calling start with no ids gives the gateway an empty step list.
        start()
        view<Button>(R.id.goBackBT).performClick()
        waitUntil { gateway.loggedOut }
        // readString gives null once the module data holding gateway_url has been cleared.
        assertNull(NAMModulePreferences.readString("gateway_url"))
        assertTrue(activity.isFinishing)
    }
}
