/*
 * Drives the Schneider Charge commissioning screens end to end through the Compose rule, against a
 * JsonStoreServer that serves the charger's /api paths, and checks the JSON written at each step.
 * Writes checked during the flow are read with await right after the step that sends them. Writes
 * checked only after Finish are read with get, except the restart, which is also awaited. The flow
 * counts as done when a log line carries the success event and the seeded commercial reference,
 * and when the activity is finishing.
 */
package com.se.module.seschneidercharge

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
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
class StandardCommissioningTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val charger = JsonStoreServer()

    @After
    fun stop() = charger.stop()

    @Test
    fun commissioningRunsFromTutorialToRestartWritingEachStepToTheCharger() {
        useStandIns(charger)
        // These seeded values come back later in the test: firmware 1.4.2 is awaited after login,
        // and EVB3S22N4 is expected in the success log line.
        charger.put("/api/productInformation", """{"country":"FRANCE","commercialReference":"EVB3S22N4"}""")
        charger.put("/api/productStatus", """{"status":"AVAILABLE","firmwareVersion":"1.4.2"}""")
        val scenario = ActivityScenario.launch<SchneiderChargeActivity>(moduleIntent("SCHNEIDER_CHARGE"))

        compose.click("Next")
        compose.waitForText("Keep the phone near the charger during commissioning.")
        compose.click("Next")
        compose.type("Wi-Fi network name", "EVB-0042")
        compose.type("Wi-Fi password", "label-key")
        compose.click("Connect")
        compose.waitForIdle()
        // The Wi-Fi connection is reported only after waitForIdle has let the Connect click
        // settle; the PIN field is used next.
        wifiAvailable()

        compose.type("PIN", "2468")
        compose.click("Next")
        // The PIN goes to the charger as a JSON string, not a number.
        assertEquals(json("""{"pin":"2468"}"""), json(charger.await("/api/pin")))
        compose.click("Log in")
        compose.waitForText("Firmware version: 1.4.2")
        compose.click("Next")

        compose.type("Installation maximum current (A)", "32")
        compose.type("Charging current limit (A)", "16")
        // MONO1 is the wiring shown before any choice. Clicking the second phase card and
        // confirming with OK is what makes the written phaseWiring MONO2.
        compose.waitForText("Phase wiring: MONO1")
        compose.onAllNodes(isPhaseCard)[1].performClick()
        compose.click("OK")
        compose.click("Next")
        // Both currents are sent as strings, in the same object as the wiring.
        assertEquals(json("""{"iMaxHw":"32","iMaxUser":"16","phaseWiring":"MONO2"}"""), json(charger.await("/api/electrical")))

        compose.type("Subscribed power (kVA)", "9")
        compose.click("Next")
        compose.type("Wi-Fi network name", "Home")
        compose.type("Wi-Fi password", "home-key")
        compose.click("Next")
        assertEquals(json("""{"ssid":"Home","password":"home-key"}"""), json(charger.await("/api/network")))

        // Choosing custom supervision is what produces mode "custom" in the supervision write
        // checked after Finish.
        compose.click("Custom supervision")
        compose.type("Supervision server URL", "wss://ocpp.example/cp")
        compose.type("Charge point ID", "CP-7")
        compose.click("Next")
        compose.type("Owner name", "Ada")
        compose.type("Owner email", "ada@example.org")
        compose.click("Next")
        compose.waitForText("Apply settings")
        compose.click("Next")
        compose.waitForText("The charger restarts and connects to its supervision.")
        compose.click("Next")
        compose.click("Finish")

        // These four writes are read only once Finish has been clicked, so each of them must
        // already be stored by then.
        assertEquals(json("""{"subscribedPower":"9"}"""), json(charger.get("/api/energy")))
        assertEquals(json("""{"mode":"custom","url":"wss://ocpp.example/cp","chargePointId":"CP-7"}"""), json(charger.get("/api/supervision")))
        assertEquals(json("""{"ownerName":"Ada","ownerEmail":"ada@example.org"}"""), json(charger.get("/api/handover")))
        assertEquals(json("""{"apply":"true"}"""), json(charger.get("/api/applySettings")))
        assertEquals(json("""{"restart":"true"}"""), json(charger.await("/api/restart")))
        // ShadowLog holds every logged message. One of them must contain both the success event
        // and the commercial reference seeded at the start.
        assertTrue(ShadowLog.getLogs().any { "se_schneidercharge_commissioning_successful" in it.msg && "EVB3S22N4" in it.msg })
        // Finish must also close the activity.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
