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

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.click(text: String) {
    waitForText(text)
    onNodeWithText(text).performClick()
}

fun ComposeTestRule.type(label: String, text: String) {
    waitForText(label)
    onNodeWithText(label).performTextInput(text)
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
