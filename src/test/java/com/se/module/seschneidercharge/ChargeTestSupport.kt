package com.se.module.seschneidercharge

import android.content.Context
import android.content.Intent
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
import androidx.test.core.app.ApplicationProvider
import com.se.module.seschneidercharge.data.Client
import com.se.module.seschneidercharge.data.cloud.CloudApi
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import org.robolectric.Shadows.shadowOf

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
    charger.put("/api/pin", """{"pin":"1111"}""")
    charger.put("/api/productInformation", """{"country":"FRANCE","commercialReference":"EVB3P22N4"}""")
    click("Connect a device")
    click("Next")
    waitForText("Keep the phone near the charger during commissioning.")
    click("Next")
    type("Wi-Fi network name", "EVB-PRO")
    type("Wi-Fi password", "label-key")
    click("Connect")
    waitForIdle()
    wifiAvailable()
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
