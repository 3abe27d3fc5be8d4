/*
 * Drives the solar module's BLE activities with Robolectric against the inverter of a SolarFlow.
 * The inverter's input registers are seeded in init with version strings, live values and active
 * and past events. Each test logs in through flow.logIn, builds each next activity from the intent
 * the previous one started, and calls flow.idle or idleUntil so the inverter's replies are handled
 * before views are read. texts flattens every TextView under a view, so assertions check the
 * strings shown without relying on view ids. Register writes, firmware bytes and the CSV files
 * written to a picked folder are checked on the inverter and storage side.
 */
package com.solrivex.view.activities

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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

/** Tests the solar module from login on: quick settings, the dashboard and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SolarDashboardTest {
    private val flow = SolarFlow()
    private val inverter = flow.inverter

    init {
        // Four ten-register text slots, starting at 4950, 4960, 4970 and 4980, hold the version
        // strings that the review and About screens are expected to show.
        inverter.putText(inverter.input, 4950, 10, "ARM-1.2")
        inverter.putText(inverter.input, 4960, 10, "DSP-3.4")
        inverter.putText(inverter.input, 4970, 10, "PVD-5.6")
        inverter.putText(inverter.input, 4980, 10, "CPLD-7")
        inverter.input.putAll(mapOf(5017 to 1500, 5038 to 0x0000, 5083 to 0xFF38, 5003 to 123, 5004 to 0, 5005 to 4567,
            5006 to 0, 5007 to 890, 5008 to 415))
        // A two-digit year placed in the high byte of a time word. The CSV test shows how such a
        // word reads back: 24 shl 8 plus 3 becomes 2024-03.
        val yy = Calendar.getInstance().get(Calendar.YEAR) - 2000
        // 1 active event (fault 12) and 2 past ones (alarm 150 this year, event 230 five years ago).
        inverter.input.putAll(mapOf(5100 to 1, 5101 to 12, 5102 to (yy shl 8) + 1, 5103 to (2 shl 8) + 3, 5104 to (4 shl 8) + 5))
        // Past events: the count 2 at 5150, then two records of four registers each, 5151..5154
        // and 5155..5158.
        inverter.input.putAll(mapOf(5150 to 2, 5151 to 150, 5152 to (yy shl 8) + 1, 5153 to (1 shl 8) + 8, 5154 to 0,
            5155 to 230, 5156 to ((yy - 5) shl 8) + 6, 5157 to (1 shl 8) + 8, 5158 to 0))
    }

    /**
     * Depth-first list of every TextView's text. Buttons and EditTexts are included because they
     * extend TextView; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Logs in to a new inverter (country selection required) and picks France. */
    private fun quickSettings(): QuickSettingsBleActivity {
        // Non-zero in 5485 for this login, which is then followed into country selection. Tests
        // that open the review straight after login set 5485 to 0.
        inverter.input[5485] = 0x00AA
        val countries = Robolectric.buildActivity(CountrySelectionBleActivity::class.java,
            flow.logIn(flow.loginScreen(), "admin", "secret12")).setup().get()
        // Position 1 is France, as the country extra checked later confirms.
        countries.findViewById<ListView>(R.id.countriesListView).performItemClick(null, 1, 1)
        return Robolectric.buildActivity(QuickSettingsBleActivity::class.java, shadowOf(countries).nextStartedActivity).setup().get()
    }

    @Test
    fun quickSettingsWritesTheChainThenSetupReviewShowsTheInverter() {
        val quick = quickSettings()
        quick.findViewById<View>(R.id.iv_help_header).performClick()
        flow.idle()
        val help = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(quick.getString(R.string.sesolar_help_text), shadowOf(help).message)
        help.dismiss()
        // Rows are taken by index from the parent of powerCompanyLayout. Child 4 opens a number
        // dialog whose 5 is written to 30460; child 6 sends the settings and starts the next
        // screen.
        val root = quick.findViewById<LinearLayout>(R.id.powerCompanyLayout).parent as LinearLayout
        root.getChildAt(4).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_edit_text).setText("5")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        root.getChildAt(6).performClick()
        // The started activity is awaited, as it comes only after the register writes.
        flow.idleUntil { shadowOf(quick).peekNextStartedActivity() != null }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals(listOf(32310, 32311, 30020, 30460, 30030), inverter.writes.map { it.first })
        assertEquals(listOf(listOf(2), listOf(33)), inverter.writes.take(2).map { it.second })
        // Only the first value of the 30020 write is checked: it must be the current year.
        assertEquals(year, inverter.writes[2].second[0])
        assertEquals(listOf(5), inverter.writes[3].second)
        assertEquals(listOf(207), inverter.writes[4].second)
        val intent: Intent = shadowOf(quick).nextStartedActivity
        // The chosen country travels to the review as a serializable CountryModel extra.
        assertEquals("France", (intent.getSerializableExtra("country") as com.solrivex.parser.model.CountryModel).name)

        val review = Robolectric.buildActivity(SolarSetupReviewBleActivity::class.java, intent).setup().get()
        flow.idle()
        val shown = texts(review.window.decorView)
        // Passing shown as the message prints every text on the screen if the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("Running", "1500 W", "-200 W", "ARM-1.2", "DSP-3.4", "PVD-5.6", "CPLD-7", "Serial number: SN1234")))
    }

    @Test
    fun dashboardOpensEventsRunInfoAndAboutWithTheInvertersValues() {
        inverter.input[5485] = 0
        val review = Robolectric.buildActivity(SolarSetupReviewBleActivity::class.java,
            flow.logIn(flow.loginScreen(), "admin", "secret12")).setup().get()
        flow.idle()
        val byDescription = ArrayList<View>()
        // The run-info entry is found by its content description rather than by visible text.
        review.window.decorView.findViewsWithText(byDescription, review.getString(R.string.sesolar_str_run_info), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        byDescription.first().performClick()
        val runInfo = Robolectric.buildActivity(RunInfoBleActivity::class.java, shadowOf(review).nextStartedActivity).setup().get()
        flow.idle()
        val rows = texts(runInfo.window.decorView)
        // No row may contain "null", which catches a missing value formatted into text.
        assertTrue(rows.toString(), rows.containsAll(listOf("Daily yield", "12.3 kWh", "4567 kWh", "890 h", "41.5 °C")) && rows.none { "null" in it })

        // Events is child 2 of the parent of fragmentLayout.
        val events = (review.findViewById<View>(R.id.fragmentLayout).parent as LinearLayout).getChildAt(2)
        events.performClick()
        val eventsScreen = Robolectric.buildActivity(EventsBleActivity::class.java, shadowOf(review).nextStartedActivity).setup().get()
        flow.idle()
        val lists = ArrayList<ListView>()
        fun collect(v: View) { if (v is ListView) lists.add(v) else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(eventsScreen.window.decorView)
        // The active list holds only Fault 12 and the past list only Alarm 150, so the event 230
        // seeded five years back is not listed.
        assertEquals(listOf(listOf("Fault 12"), listOf("Alarm 150")), lists.map { l -> (0 until l.adapter.count).map { (l.adapter.getItem(it) as com.solrivex.ble.ymodem.parser.model.Event).code.name } })
        // Opens the details of the first active event, which must show its type, name, code and
        // importance.
        lists[0].performItemClick(null, 0, 0)
        val details = Robolectric.buildActivity(EventDetailsFragmentBleActivity::class.java, shadowOf(eventsScreen).nextStartedActivity).setup().get()
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).containsAll(listOf("Fault", "Fault 12", "12", "Important")))

        val versions = ArrayList<View>()
        // The row holding ARM-1.2 opens a dialog: item 0 leads to About here, and item 1 to the
        // firmware list in the update test.
        review.window.decorView.findViewsWithText(versions, "ARM-1.2", View.FIND_VIEWS_WITH_TEXT)
        (versions.first().parent as View).performClick()
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(settings).clickOnItem(0)
        val about = Robolectric.buildActivity(AboutBleActivity::class.java, shadowOf(review).nextStartedActivity).setup().get()
        flow.idle()
        assertTrue(texts(about.window.decorView).toString(), texts(about.window.decorView).containsAll(listOf("CL 33", "7", "ARM-1.2", "CPLD-7", "Admin")))
        inverter.putText(inverter.input, 4950, 10, "ARM-1.3")
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(about.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        flow.idle()
        assertTrue(texts(about.window.decorView).toString(), texts(about.window.decorView).contains("ARM-1.3"))
    }

    @Test
    fun firmwareFileOfTheManagerIsSentToTheInverter() {
        val image = firmwareImageOnThePhone()
        val review = Robolectric.buildActivity(SolarSetupReviewBleActivity::class.java,
            flow.logIn(flow.loginScreen(), "admin", "secret12")).setup().get()
        flow.idle()
        val versions = ArrayList<View>()
        review.window.decorView.findViewsWithText(versions, "ARM-1.2", View.FIND_VIEWS_WITH_TEXT)
        (versions.first().parent as View).performClick()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        val list = Robolectric.buildActivity(FirmwareListBleActivity::class.java, shadowOf(review).nextStartedActivity).setup().get()
        val files = ArrayList<ListView>()
        fun collect(v: View) { if (v is ListView) files.add(v) else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(list.window.decorView)
        files[0].performItemClick(null, 0, 0)
        ((files[0].parent as LinearLayout).getChildAt(2)).performClick()
        val update = Robolectric.buildActivity(FirmwareUpdateBleActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val buttons = ArrayList<View>()
        update.window.decorView.findViewsWithText(buttons, update.getString(R.string.sesolar_start_update), View.FIND_VIEWS_WITH_TEXT)
        buttons.first().performClick()
        flow.idle()
        // The inverter must hold the image byte for byte.
        assertTrue(image.contentEquals(inverter.firmware))
        val success = ShadowDialog.getLatestDialog()
        // The success dialog must show the serial, the old version and ARM-2.0, which appears only
        // in the file's name.
        assertTrue(texts(success.window!!.decorView).toString(), texts(success.window!!.decorView).containsAll(listOf("SN1234", "ARM-1.2", "ARM-2.0")))
    }

    /** Writes ARM-2.0.bin where the firmware manager keeps solar images and returns its bytes. */
    private fun firmwareImageOnThePhone(): ByteArray {
        // The same folder the firmware manager lists solar images from; mkdirs creates it if it is
        // missing.
        val folder = java.io.File(com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM.getAssetDirectory(), "fw-images/SOLAR")
        folder.mkdirs()
        val image = ByteArray(2500) { (it % 251).toByte() }
        java.io.File(folder, "ARM-2.0.bin").writeBytes(image)
        // Set to 0 here as well, so callers can open the review straight after login.
        inverter.input[5485] = 0
        return image
    }

    @Test
    fun firmwareTransferFinishingAfterItsScreenIsDestroyedDoesNotCrash() {
        val image = firmwareImageOnThePhone()
        flow.logIn(flow.loginScreen(), "admin", "secret12")
        // Built directly with the fileName extra, without going through the list screen.
        val controller = Robolectric.buildActivity(FirmwareUpdateBleActivity::class.java,
            Intent(flow.app, FirmwareUpdateBleActivity::class.java).putExtra("fileName", "ARM-2.0.bin")).setup()
        val buttons = ArrayList<View>()
        controller.get().window.decorView.findViewsWithText(buttons, controller.get().getString(R.string.sesolar_start_update), View.FIND_VIEWS_WITH_TEXT)
        buttons.first().performClick()
        // The screen is torn down right after the start click. The transfer must still complete
        // once the looper is idled, without a crash.
        controller.pause().stop().destroy()
        flow.idle()
        assertTrue(image.contentEquals(inverter.firmware))
    }

    @Test
    fun seeReportWritesTheChosenLogsOfTheInverterAsCsvIntoThePickedFolder() {
        // Three packed time words. Through the CSV output, (24,3), (5,6) and (7,8) read as
        // 2024-03-05 06:07:08.
        val time = listOf((24 shl 8) + 3, (5 shl 8) + 6, (7 shl 8) + 8)
        // Log 16 gets two records, each a code followed by the time. Log 80 gets one record: the
        // time, then the two power values 1500 and 1200.
        inverter.putLog(16, listOf(listOf(12) + time, listOf(230) + time))
        inverter.putLog(80, listOf(time + listOf(1500, 1200)))
        inverter.input[5485] = 0
        val review = Robolectric.buildActivity(SolarSetupReviewBleActivity::class.java,
            flow.logIn(flow.loginScreen(), "admin", "secret12")).setup().get()
        flow.idle()
        // storage is searched for the written files, and folder is returned as the picked tree
        // below.
        val (storage, folder) = com.solrivex.standin.PhoneStorageStandIn.start("Download")
        val report = ArrayList<View>()
        review.window.decorView.findViewsWithText(report, review.getString(R.string.sesolar_see_report), View.FIND_VIEWS_WITH_TEXT)
        report.first().performClick()
        val pick = ShadowDialog.getLatestDialog() as AlertDialog
        val rows = findList(pick.window!!.decorView)!!
        // Rows 0 and 13 select the two logs whose CSV files are checked below.
        listOf(0, 13).forEach { rows.adapter.getView(it, null, rows).performClick() }
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        flow.idle()
        // Skips any other started activities until the document-tree request. first throws if the
        // sequence ends with none.
        val asked = generateSequence { shadowOf(review).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        shadowOf(review).receiveResult(asked.intent, android.app.Activity.RESULT_OK, Intent().setData(folder))
        flow.idle()
        val progress = ShadowDialog.getLatestDialog()
        val close = ArrayList<View>()
        progress.window!!.decorView.findViewsWithText(close, review.getString(R.string.sesolar_close), View.FIND_VIEWS_WITH_TEXT)
        // The statuses are read only once the close button has become enabled.
        flow.idleUntil { close.first().isEnabled }
        assertEquals(listOf("Completed", "Completed"), texts(progress.window!!.decorView).filter { it in listOf("Completed", "Failed", "In progress") })
        val files = java.io.File(storage.folder, "Download").listFiles()!!.sortedBy { it.name }
        // dropLast(18) removes the variable end of each name, leaving the fixed prefix; the sort
        // by name puts the fault file first.
        assertEquals(listOf("Faultinformation_CL33 inverter_", "Runrecords1to1000_CL33 inverter_"), files.map { it.name.dropLast(18) })
        // Codes 12 and 230 become Fault and Event rows, each with the time decoded from the packed
        // words.
        assertEquals("Code,Type,Time\n12,Fault,2024-03-05 06:07:08\n230,Event,2024-03-05 06:07:08\n", files[0].readText())
        assertEquals("Time,PV power (W),Grid power (W)\n2024-03-05 06:07:08,1500,1200\n", files[1].readText())
    }

    /**
     * Depth-first search for the first ListView under v; returns null if there is none.
     */
    private fun findList(v: View): ListView? = if (v is ListView) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
}
