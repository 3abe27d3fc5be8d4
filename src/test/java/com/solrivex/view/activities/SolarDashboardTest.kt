package com.solrivex.view.activities

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.se.module.sesolar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Part 2 of the solar module: from login on, quick settings, the dashboard and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SolarDashboardTest {
    private val flow = SolarFlow()
    private val inverter = flow.inverter

    init {
        inverter.putText(inverter.input, 4950, 10, "ARM-1.2")
        inverter.putText(inverter.input, 4960, 10, "DSP-3.4")
        inverter.putText(inverter.input, 4970, 10, "PVD-5.6")
        inverter.putText(inverter.input, 4980, 10, "CPLD-7")
        inverter.input.putAll(mapOf(5017 to 1500, 5038 to 0x0000, 5083 to 0xFF38, 5003 to 123, 5004 to 0, 5005 to 4567,
            5006 to 0, 5007 to 890, 5008 to 415))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Logs in to a new inverter (country selection required) and picks France. */
    private fun quickSettings(): QuickSettingsBleActivity {
        inverter.input[5485] = 0x00AA
        val countries = Robolectric.buildActivity(CountrySelectionBleActivity::class.java,
            flow.logIn(flow.loginScreen(), "admin", "secret12")).setup().get()
        countries.findViewById<ListView>(R.id.countriesListView).performItemClick(null, 1, 1)
        return Robolectric.buildActivity(QuickSettingsBleActivity::class.java, shadowOf(countries).nextStartedActivity).setup().get()
    }

    @Test
    fun quickSettingsWritesTheChainThenSetupReviewShowsTheInverter() {
        val quick = quickSettings()
        val root = quick.findViewById<LinearLayout>(R.id.powerCompanyLayout).parent as LinearLayout
        root.getChildAt(4).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_edit_text).setText("5")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        root.getChildAt(6).performClick()
        flow.idleUntil { shadowOf(quick).peekNextStartedActivity() != null }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals(listOf(32310, 32311, 30020, 30460, 30030), inverter.writes.map { it.first })
        assertEquals(listOf(listOf(2), listOf(33)), inverter.writes.take(2).map { it.second })
        assertEquals(year, inverter.writes[2].second[0])
        assertEquals(listOf(5), inverter.writes[3].second)
        assertEquals(listOf(207), inverter.writes[4].second)
        val intent: Intent = shadowOf(quick).nextStartedActivity
        assertEquals("France", intent.getStringExtra("country"))

        val review = Robolectric.buildActivity(SolarSetupReviewBleActivity::class.java, intent).setup().get()
        flow.idle()
        val shown = texts(review.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Running", "1500 W", "-200 W", "ARM-1.2", "DSP-3.4", "PVD-5.6", "CPLD-7", "Serial number: SN1234")))
    }

    @Test
    fun dashboardOpensEventsRunInfoAndAboutWithTheInvertersValues() {
        inverter.input[5485] = 0
        val review = Robolectric.buildActivity(SolarSetupReviewBleActivity::class.java,
            flow.logIn(flow.loginScreen(), "admin", "secret12")).setup().get()
        flow.idle()
        val byDescription = ArrayList<View>()
        review.window.decorView.findViewsWithText(byDescription, review.getString(R.string.sesolar_str_run_info), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        byDescription.first().performClick()
        val runInfo = Robolectric.buildActivity(RunInfoBleActivity::class.java, shadowOf(review).nextStartedActivity).setup().get()
        flow.idle()
        assertTrue(texts(runInfo.window.decorView).containsAll(listOf("Daily yield", "12.3 kWh", "4567 kWh", "890 h", "41.5 °C")))

        val events = (review.findViewById<View>(R.id.fragmentLayout).parent as LinearLayout).getChildAt(2)
        events.performClick()
        assertEquals(EventsBleActivity::class.java.name, shadowOf(review).nextStartedActivity.component?.className)

        val versions = ArrayList<View>()
        review.window.decorView.findViewsWithText(versions, "ARM-1.2", View.FIND_VIEWS_WITH_TEXT)
        (versions.first().parent as View).performClick()
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(settings).clickOnItem(0)
        val about = Robolectric.buildActivity(AboutBleActivity::class.java, shadowOf(review).nextStartedActivity).setup().get()
        flow.idle()
        assertTrue(texts(about.window.decorView).toString(), texts(about.window.decorView).containsAll(listOf("CL 33", "7", "ARM-1.2", "CPLD-7", "Admin")))
    }
}
