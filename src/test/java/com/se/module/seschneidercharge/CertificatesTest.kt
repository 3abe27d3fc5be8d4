package com.se.module.seschneidercharge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

private const val CA_PEM = """-----BEGIN CERTIFICATE-----
MIIBhzCCAS2gAwIBAgIUCa2VObmO+p5hyu9LfreKrCxjcegwCgYIKoZIzj0EAwIw
GTEXMBUGA1UEAwwOQ2hhcmdlIHRlc3QgQ0EwHhcNMjYxMjE3MTQwOTMxWhcNMzYx
MjE0MTQwOTMxWjAZMRcwFQYDVQQDDA5DaGFyZ2UgdGVzdCBDQTBZMBMGByqGSM49
AgEGCCqGSM49AwEHA0IABFQl6UF6quwVG3b4oGvHm5L0pXJd02fCzSJ5bsA/gGlR
eTQguzfnTRjZMXwvvz8NmBsDKBtBSIoyaPr955x9C/6jUzBRMB0GA1UdDgQWBBTz
K5f6vwzvh/zTwX3jESsanNkBYzAfBgNVHSMEGDAWgBTzK5f6vwzvh/zTwX3jESsa
nNkBYzAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCID8COd0mgMiZ
3MEQA1E1oDIktzJORsatpwqpmF8LLeSWAiEApVyf3rx9kWUw9kuwNUXNNVw0Vrme
qn7cNFHC5FAzM7I=
-----END CERTIFICATE-----
"""

@RunWith(RobolectricTestRunner::class)
class CertificatesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val charger = JsonStoreServer()

    @After
    fun stop() = charger.stop()

    @Test
    fun aCertificateFileIsUploadedAndDeleted() {
        useStandIns(charger)
        charger.put("/api/certificates", "[]")
        val scenario = ActivityScenario.launch<SchneiderChargeActivity>(moduleIntent("SCHNEIDER_CHARGE_PRO"))
        compose.proLoginToHome(charger)
        compose.proHomeToSupervision()
        compose.click("Certificates")

        compose.click("Upload a certificate")
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val file = File(activity.filesDir, "depot-ca.pem").apply { writeText(CA_PEM) }
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.waitForText("depot-ca.pem")
        assertEquals("depot-ca.pem", (json("{\"l\":" + charger.get("/api/certificates") + "}")!!["l"] as List<*>).map { (it as Map<*, *>)["name"] }.single())

        compose.click("Delete")
        compose.waitForText("Certificate deleted")
        compose.waitForText("0 certificates registered")
        assertEquals("[]", charger.get("/api/certificates"))
    }
}
