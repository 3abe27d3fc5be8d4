/*
 * Builds MainActivity from the manifest's launch intent, with on-boarding marked done, and checks
 * the five category tab labels in order.
 */
package com.valvador.configelec

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.se.module.semodulemanager.storage.SEPersistentData
import com.valvador.ConfigElec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherFromManifestShowsTheCategoryTabs() {
        val context = ApplicationProvider.getApplicationContext<ConfigElecApplication>()
        // Without this flag the launcher opens on on-boarding, where categoryTabs is not inflated.
        SEPersistentData.putBoolean(context, "scot_prefs_name", "show_on_boarding", false)
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.categoryTabs)
        // This order must match the Category enum, since other tests select tabs by ordinal.
        assertEquals(
            listOf("All devices", "Connected home", "Electrical panel", "EV chargers", "Solar and energy storage"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
    }
}
