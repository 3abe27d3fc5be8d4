package com.se.module.seschneidercharge

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.se.module.seschneidercharge.injection.ViewModelFactory
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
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
    fun aCloudSiteDeviceOpensTheProFlowWithItsConfigurationId() {
        useStandIns(charger, cloud)
        cloud.put("/sites", """[{"siteId":"S-12","siteName":"Depot north"}]""")
        cloud.put("/sites/S-12/devices", """[{"deviceId":"DC-77","name":"Bay 3"}]""")
        val scenario = ActivityScenario.launch<SchneiderChargeActivity>(moduleIntent("SCHNEIDER_CHARGE_PRO"))

        compose.click("Wi-Fi configuration")
        compose.click("Depot north")
        compose.click("Bay 3")
        compose.waitForText("Power the charger on and find its Wi-Fi label.")

        scenario.onActivity {
            assertEquals("DC-77", ViewModelProvider(it, ViewModelFactory)[HomePageViewModel::class.java].deviceConfigID.value)
        }
    }
}
