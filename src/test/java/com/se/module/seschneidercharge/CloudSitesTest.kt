package com.se.module.seschneidercharge

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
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
        cloud.put("/devices/DC-77/configuration", """{"label":"Bay 3","certificates":[]}""")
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

        val configuration = json(cloud.get("/devices/DC-77/configuration"))!!
        assertEquals("Bay 3", configuration["label"])
        assertEquals(listOf("bay3-ca.pem"), certificateNames(com.google.gson.Gson().toJson(configuration["certificates"])))
        assertEquals(null, charger.get("/api/certificates"))
    }
}
