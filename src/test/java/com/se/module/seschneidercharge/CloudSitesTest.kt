/*
 * Starts the Pro module with a cloud holding one site with one device and its configuration, picks
 * that device, and goes through the Pro login to the certificates page. Uploaded and replaced
 * certificates are expected in the device's cloud configuration with every other field unchanged,
 * and nothing is expected at the charger's certificate path.
 */
package com.se.module.seschneidercharge

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudSitesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val charger = JsonStoreServer()
    private val cloud = JsonStoreServer()

    @After
    fun stop() {
        charger.stop()
        cloud.stop()
    }

    @Test
    fun aPickedCloudDeviceOpensTheProFlowAndReceivesTheCertificate() {
        useStandIns(charger, cloud)
        cloud.put("/sites", """[{"siteId":"S-12","siteName":"Depot north"}]""")
        cloud.put("/sites/S-12/devices", """[{"deviceId":"DC-77","name":"Bay 3"}]""")
        // before is kept as text so each check can compare the stored configuration with it.
        val before = """{"label":"Bay 3","maxCurrent":32,"ocppUrl":"wss://depot.example/ocpp","note":null,"certificates":[]}"""
        cloud.put("/devices/DC-77/configuration", before)
        val scenario = ActivityScenario.launch<SchneiderChargeActivity>(moduleIntent("SCHNEIDER_CHARGE_PRO"))

        compose.click("Wi-Fi configuration")
        compose.click("Depot north")
        compose.click("Bay 3")
        compose.waitForText("Power the charger on and find its Wi-Fi label.")
        compose.proTutorialToLogin(charger)
        compose.proLogIn()
        compose.proHomeToSupervision()
        compose.click("Certificates")
        compose.click("Upload a certificate")
        compose.pickCertificate(scenario, "bay3-ca.pem")
        compose.waitForText("1 certificates registered")
        assertOnlyCertificatesChanged(before, listOf("bay3-ca.pem"))

        compose.click("Replace")
        compose.pickCertificate(scenario, "bay3-ca-2026.pem")
        compose.waitForText("bay3-ca-2026.pem")
        compose.waitForText("1 certificates registered")
        assertOnlyCertificatesChanged(before, listOf("bay3-ca-2026.pem"))
        assertEquals(null, charger.get("/api/certificates"))
    }

    /** The device's configuration on the cloud is [before] but for its certificates, named [names]. */
    private fun assertOnlyCertificatesChanged(before: String, names: List<String>) {
        val after = JsonParser.parseString(cloud.get("/devices/DC-77/configuration")).asJsonObject
        // remove takes the certificates out of after and returns them, so the names are checked
        // here and the rest of the object is compared on its own.
        assertEquals(names, certificateNames(after.remove("certificates").toString()))
        // Both sides are compared as JSON text, so besides the values, the order of keys, which
        // JsonObject keeps as inserted, must match.
        assertEquals(JsonParser.parseString(before).asJsonObject.apply { remove("certificates") }.toString(), after.toString())
    }
}
