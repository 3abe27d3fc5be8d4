/*
 * Checks the certificates page of the Pro module against a charger that starts with an empty list:
 * a file picked through the document picker is uploaded, a second pick replaces it, and delete
 * empties the list. After each step the stored list on the charger is read back and its names
 * compared.
 */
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
class CertificatesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val charger = JsonStoreServer()

    @After
    fun stop() = charger.stop()

    @Test
    fun aCertificateFileIsUploadedReplacedAndDeleted() {
        useStandIns(charger)
        charger.put("/api/certificates", "[]")
        val scenario = ActivityScenario.launch<SchneiderChargeActivity>(moduleIntent("SCHNEIDER_CHARGE_PRO"))
        compose.proLoginToHome(charger)
        compose.proHomeToSupervision()
        compose.click("Certificates")

        compose.click("Upload a certificate")
        compose.pickCertificate(scenario, "depot-ca.pem")
        compose.waitForText("depot-ca.pem")
        assertEquals(listOf("depot-ca.pem"), certificateNames(charger.get("/api/certificates")))

        compose.click("Replace")
        compose.pickCertificate(scenario, "depot-ca-2026.pem")
        compose.waitForText("depot-ca-2026.pem")
        // Replacing keeps the count at one, so the new file takes the old one's place rather than
        // joining it.
        compose.waitForText("1 certificates registered")
        assertEquals(listOf("depot-ca-2026.pem"), certificateNames(charger.get("/api/certificates")))

        compose.click("Delete")
        compose.waitForText("Certificate deleted")
        compose.waitForText("0 certificates registered")
        // Compared as text, so the emptied list must be stored exactly as [].
        assertEquals("[]", charger.get("/api/certificates"))
    }
}
