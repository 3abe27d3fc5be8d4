/*
 * Runs the Pro commissioning against a charger at hand. The first test fills each page of the home
 * list, applies the settings and finishes, then reads what the charger stored at each path. The
 * second enters a wrong PIN and goes through the forgotten PIN path. Stored objects are compared
 * through json, so key order does not matter.
 */
package com.se.module.seschneidercharge

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProCommissioningTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val charger = JsonStoreServer()

    @After
    fun stop() = charger.stop()

    @Test
    fun proCommissioningCompletesEveryStepOfTheHomeList() {
        useStandIns(charger)
        val scenario = ActivityScenario.launch<SchneiderChargeActivity>(moduleIntent("SCHNEIDER_CHARGE_PRO"))
        compose.proLoginToHome(charger)

        compose.click("Next")
        // Each value is typed into the field found by its label, and Next then moves to the
        // following page.
        compose.type("Installation maximum current (A)", "63")
        compose.type("Charging current limit (A)", "32")
        compose.click("Next")
        compose.type("Subscribed power (kVA)", "36")
        compose.type("Peak controller", "on")
        compose.click("Next")
        compose.type("Wi-Fi network name", "Depot")
        compose.type("Wi-Fi password", "depot-key")
        compose.click("Next")
        compose.type("Supervision server URL", "wss://cpms.example/ocpp")
        compose.type("Charge point ID", "PRO-1")
        compose.click("Next")
        compose.type("Owner name", "Fleet Ltd")
        compose.click("Next")
        compose.click("Apply settings")
        compose.click("Next")
        compose.waitForText("The Pro charger restarts and connects to its supervision.")
        compose.click("Next")
        compose.click("Finish")

        // phaseWiring is not typed on any page here; MONO1 is the value expected to be sent for
        // it.
        assertEquals(json("""{"iMaxHw":"63","iMaxUser":"32","phaseWiring":"MONO1"}"""), json(charger.get("/api/electrical")))
        assertEquals(json("""{"maxPower":"36","peakController":"on"}"""), json(charger.get("/api/powerManagement")))
        assertEquals(json("""{"ssid":"Depot","password":"depot-key"}"""), json(charger.get("/api/network")))
        assertEquals(json("""{"url":"wss://cpms.example/ocpp","chargePointId":"PRO-1"}"""), json(charger.get("/api/supervision")))
        assertEquals(json("""{"ownerName":"Fleet Ltd"}"""), json(charger.get("/api/handover")))
        // await polls for up to 10 seconds, so this holds even if the restart request lands after
        // the last page is shown.
        assertEquals(json("""{"restart":"true"}"""), json(charger.await("/api/restart")))
        // ShadowLog holds what the app logged, and one message must contain this event name.
        assertTrue(ShadowLog.getLogs().any { "se_chargepro_commissioning_successful" in it.msg })
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun theChargerRefusesAWrongPinAndForgottenPinResetsItByQrCode() {
        useStandIns(charger)
        ActivityScenario.launch<SchneiderChargeActivity>(moduleIntent("SCHNEIDER_CHARGE_PRO"))
        compose.click("Connect a device")
        compose.proTutorialToLogin(charger)
        // 1112 differs from the PIN 1111 that proTutorialToLogin stored, so the login is refused.
        compose.type("PIN", "1112")
        compose.click("Log in")
        compose.waitForText("Wrong PIN")

        compose.click("Forgotten PIN")
        compose.click("Scan a QR code")
        compose.type("QR code content", "RESET-8842")
        compose.click("Next")
        assertEquals(json("""{"resetCode":"RESET-8842"}"""), json(charger.await("/api/pinReset")))
        compose.waitForText("Press the charger's reset button, then define a new PIN.")
    }
}
