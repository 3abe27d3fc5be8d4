package com.se.module.seschneidercharge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.se.module.seschneidercharge.data.Client
import com.se.module.seschneidercharge.data.cloud.CloudApi
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import java.io.File
import org.junit.Assert.assertEquals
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

/** The app's settings pointing at the stand-ins. */
fun useStandIns(charger: JsonStoreServer, cloud: JsonStoreServer? = null) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    context.getSharedPreferences(Client.PREFERENCES, Context.MODE_PRIVATE).edit()
        .putString(Client.CHARGER_URL_KEY, charger.start())
        .apply { if (cloud != null) putString(CloudApi.CLOUD_URL_KEY, cloud.start()) }
        .commit()
}

fun moduleIntent(type: String): Intent =
    Intent(ApplicationProvider.getApplicationContext(), SchneiderChargeActivity::class.java)
        .putExtra(SchneiderChargeActivity.EXTRA_CHARGER_TYPE, type)

fun ComposeTestRule.waitForText(text: String) = try {
    waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) {
    println("DEBUG waiting for $text: " + onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().joinToString { it.printTree() })
    throw e
}

private fun androidx.compose.ui.semantics.SemanticsNode.printTree(): String =
    (config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.joinToString().orEmpty()) + "[" + children.joinToString { it.printTree() } + "]"

fun ComposeTestRule.click(text: String) {
    waitForText(text)
    onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
}

fun ComposeTestRule.type(label: String, text: String) {
    waitForText(label)
    onNodeWithText(label).apply { runCatching { performScrollTo() } }.performTextInput(text)
}

/** Cards with no text: the phase wiring choices. */
val isPhaseCard = hasClickAction() and SemanticsMatcher("has no text") {
    SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
}

/** The phone joins the charger's Wi-Fi: the system reports the requested network available. */
fun wifiAvailable() {
    val connectivityManager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivityManager).networkCallbacks.forEach { it.onAvailable(connectivityManager.activeNetwork!!) }
}

/** Waits for a value the app writes to a stand-in over HTTP. */
fun JsonStoreServer.await(path: String): String {
    val end = System.currentTimeMillis() + 10_000
    while (get(path) == null && System.currentTimeMillis() < end) Thread.sleep(20)
    return get(path) ?: error("nothing at $path")
}

/** A JSON object as a map, to compare without regard to key order. */
fun json(text: String?): Map<*, *>? = com.google.gson.Gson().fromJson(text, Map::class.java)

/** Opens the Pro module and commissions a charger at hand up to the home list (its PIN is 1111). */
fun ComposeTestRule.proLoginToHome(charger: JsonStoreServer) {
    click("Connect a device")
    proTutorialToLogin(charger)
    proLogIn()
}

/** From the Pro flow's first tutorial page to the login of a charger at hand (its PIN is 1111). */
fun ComposeTestRule.proTutorialToLogin(charger: JsonStoreServer) {
    charger.put("/api/pin", """{"pin":"1111"}""")
    charger.put("/api/productInformation", """{"country":"FRANCE","commercialReference":"EVB3P22N4"}""")
    click("Next")
    waitForText("Keep the phone near the charger during commissioning.")
    click("Next")
    type("Wi-Fi network name", "EVB-PRO")
    type("Wi-Fi password", "label-key")
    click("Connect")
    waitForIdle()
    wifiAvailable()
}

fun ComposeTestRule.proLogIn() {
    type("PIN", "1111")
    click("Log in")
    click("Next")
    waitForText("Product information")
}

/** From the home list, through the first three steps (values left as they are) to supervision. */
fun ComposeTestRule.proHomeToSupervision() {
    for (page in listOf("Installation maximum current (A)", "Peak controller", "No connection", "Supervision server URL")) {
        click("Next")
        waitForText(page)
    }
}

/** The user picks, in the document picker the page opened, a certificate file named [name]. */
fun ComposeTestRule.pickCertificate(scenario: ActivityScenario<SchneiderChargeActivity>, name: String) {
    waitForIdle()
    scenario.onActivity { activity ->
        val file = File(activity.filesDir, name).apply { writeText(CA_PEM) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
}

/** The names in a stored JSON list of certificates. */
fun certificateNames(certificates: String?): List<Any?> =
    (json("{\"l\":$certificates}")!!["l"] as List<*>).map { (it as Map<*, *>)["name"] }
