/*
 * Exercises the firmware manager end to end under Robolectric against the local firmware server.
 * It covers catalog loading, the settings entry, list rows, downloads, failures, cancelling,
 * auto-update, release notes, deep links and the choice of environment. Tests either just wait for
 * the catalog or go through openList, which reaches the list the way a user would, from the
 * launcher's settings tab. rows, row and texts read only what is drawn: rows keeps recycler
 * children that are firmware or release-note rows, and texts gathers visible, non-blank text.
 * reset restores the served files after each test, because some tests here edit or delete them.
 */
package com.se.module.sefdfirmwaremanager

import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.se.module.semodulemanager.storage.SEPersistentData
import com.valvador.configelec.MainActivity
import com.valvador.ConfigElec.R as HostR
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.sefdfirmwaremanager.FirmwareTestSupport.firmwareFile
import com.se.module.sefdfirmwaremanager.FirmwareTestSupport.runStartedServices
import com.se.module.sefdfirmwaremanager.FirmwareTestSupport.texts
import com.se.module.sefdfirmwaremanager.FirmwareTestSupport.waitForCatalog
import com.se.module.sefdfirmwaremanager.FirmwareTestSupport.waitUntil
import com.se.module.sefdfirmwaremanager.activity.FirmwareManagerActivity
import com.se.module.sefdfirmwaremanager.fragment.FirmwareManagerViewModel
import com.se.module.sefdfirmwaremanager.fragment.releasenote.ReleaseNoteViewModel
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.service.DownloadService
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The firmware manager from the program's start, against the firmware server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2000dp")
class FirmwareManagerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = FirmwareTestSupport.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = FirmwareTestSupport.stopServer()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() = FirmwareTestSupport.reset()

    /** From the launcher (Sweden): settings, the firmware manager's entry, its list. */
    private fun openList(): FirmwareManagerActivity {
        // Waiting first means the entry's badge already counts the missing firmwares when settings
        // is drawn.
        waitForCatalog()
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        // The settings entry exists for Sweden only; see
        // settingsEntryShowsForSwedenOnlyWithTheCountOfMissingFirmwares.
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.SWEDEN
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Selecting the settings tab builds the screen that holds the module entries.
        launcher.findViewById<BottomNavigationView>(HostR.id.bottomNavigation).selectedItemId = HostR.id.settingsFragment
        waitUntil("the settings") { launcher.window.decorView.findViewWithTag<View>(ModuleSingletonFWM.ID_CLICK_ON_MODULE) != null }
        val entry = launcher.window.decorView.findViewWithTag<TextView>(ModuleSingletonFWM.ID_CLICK_ON_MODULE)
        // The count is 2 because after reset neither catalog system has its image on the phone.
        assertEquals("Firmware manager (2)", entry.text.toString())
        entry.performClick()
        // The click only records an intent, so the activity is built from it by hand.
        val activity = Robolectric.buildActivity(FirmwareManagerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Rows are bound after layout, so they are polled for until some appear.
        waitUntil("the rows") { rows(activity).isNotEmpty() }
        return activity
    }

    /**
     * Uses the firmware list's recycler if present and otherwise the release notes' recycler, so
     * the same helpers work on either screen.
     */
    private fun recycler(activity: FirmwareManagerActivity) =
        activity.findViewById<RecyclerView>(R.id.recycler_view) ?: activity.findViewById(R.id.release_notes_recycler)

    /**
     * Only laid-out children that hold a firmware name or a release-note version count as rows,
     * which leaves out any other item the recycler draws.
     */
    private fun rows(activity: FirmwareManagerActivity): List<View> =
        recycler(activity).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .filter { it.findViewById<View>(R.id.firmware_update_name) != null || it.findViewById<View>(R.id.release_note_update_version) != null }

    /**
     * single throws when no row or more than one row shows the name.
     */
    private fun row(activity: FirmwareManagerActivity, name: String) =
        rows(activity).single { texts(it).contains(name) }

    @Test
    fun catalogLoadsAtStartWithTargetVersionsAndFileCrcs() {
        // No screen is opened: the catalog loads from the app's start alone.
        waitForCatalog()
        val model = ModuleSingletonFWM.getInstance().firmwareGlobalModel
        assertEquals(listOf("AURORA", "SMARTCT"), model.systems.map { it.systemType })
        // AURORA's history is listed newest first.
        assertEquals(listOf("2.0.0", "1.1.0", "1.0.0"), model.systems[0].versionsHistory)
        assertEquals("2.0.0", ModuleSingletonFWM.getInstance().getSystemTypeTargetFirmware("AURORA"))
        // The CRC is the value the served catalog gives for this file.
        assertEquals(13330, ModuleSingletonFWM.getInstance().getFwFileCrc("SMARTCT", "3.0.0", "smartct.bin"))
    }

    @Test
    fun listShowsEachSystemWithVersionSizeNoteAndStatus() {
        val activity = openList()
        val aurora = texts(row(activity, "EVlink Home Smart"))
        // 28 B is the byte length of the served AURORA image, the text "AURORA firmware 2.0.0
        // image" plus its newline, as read back in downloadWritesTheFilesAndTheRowTurnsUpToDate.
        assertTrue(aurora.containsAll(listOf("Version 2.0.0", "28 B", "AURORA 2.0.0 notes", "Update needed", "Update")))
        assertTrue(texts(row(activity, "Smart contactor")).contains("Version 3.0.0"))
        // Searched over the whole recycler, because this label is in neither system's row.
        assertTrue(texts(recycler(activity)).contains("Update available"))
    }

    @Test
    fun settingsEntryShowsForSwedenOnlyWithTheCountOfMissingFirmwares() {
        waitForCatalog()
        val fwm = ModuleSingletonFWM.getInstance()
        // The singleton's country is set to match the list passed in, so both agree in each case.
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.FRANCE
        // France gets no settings item at all, not an empty list.
        assertNull(fwm.getSettingsItems(listOf(BaseOffer.BaseCountry.FRANCE)))
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.SWEDEN
        // Sweden gets exactly one item, whose badge counts the systems with no image on the phone,
        // here both.
        assertEquals(2, fwm.getSettingsItems(listOf(BaseOffer.BaseCountry.SWEDEN))!!.single().badge)
        assertEquals(2, FirmwareManagerUtils.firmwareNotOnDiskCount)
    }

    /** What the download service broadcasts while a system's download runs. */
    private fun progress(systemType: String, percent: Int) = app.sendBroadcast(Intent(DownloadService.ACTION_DOWNLOAD_SERVICE).putExtra(DownloadService.ACTION_DOWNLOAD_SERVICE,
        Bundle().apply { putInt(DownloadService.ACTION_ARG, DownloadService.IN_PROGRESS); putString(DownloadService.SYSTEM_TYPE_ARG, systemType); putInt(DownloadService.DOWNLOAD_PERCENT, percent) }))

    @Test
    fun downloadWritesTheFilesAndTheRowTurnsUpToDate() {
        val activity = openList()
        // The install button records a start of the download service, which runStartedServices
        // then runs against the server.
        row(activity, "EVlink Home Smart").findViewById<View>(R.id.firmware_update_install_button).performClick()
        runStartedServices()
        waitUntil("the row up to date") { texts(row(activity, "EVlink Home Smart")).contains("Up to date") }
        // The file holds exactly the served image, under fw-images/AURORA/2.0.0 in the asset
        // directory.
        assertEquals("AURORA firmware 2.0.0 image\n", firmwareFile("AURORA", "2.0.0", "aurora.bin").readText())
        // After the download this label appears in the list.
        assertTrue(texts(recycler(activity)).contains("Updated recently"))
    }

    @Test
    fun failedDownloadShowsItsMessage() {
        val activity = openList()
        // Deleting the image after the list is open makes the download request fail while the
        // catalog still names the file.
        File(FirmwareTestSupport.served, "fw-images/SMARTCT/3.0.0/smartct.bin").delete()
        row(activity, "Smart contactor").findViewById<View>(R.id.firmware_update_install_button).performClick()
        runStartedServices()
        waitUntil("the message") { ShadowToast.getTextOfLatestToast() != null }
        // A failed download reaches the user as a toast with this wording.
        assertEquals("The download stopped: network problem.", ShadowToast.getTextOfLatestToast())
        // Once the failure is handled, the row offers install again.
        waitUntil("the install button back") {
            row(activity, "Smart contactor").findViewById<View>(R.id.firmware_update_install_button).visibility == View.VISIBLE
        }
    }

    @Test
    fun aDownloadTheSystemRefusesToStartIsReportedAsFailed() {
        val activity = openList()
        // This context makes every service start throw, as Android does for starts it refuses from
        // the background.
        ModuleSingletonMaster.getInstance().applicationContext = object : ContextWrapper(app) {
            override fun startService(service: Intent): ComponentName? = throw IllegalStateException("app is in background")
        }
        try {
            row(activity, "Smart contactor").findViewById<View>(R.id.firmware_update_install_button).performClick()
            waitUntil("the message") { ShadowToast.getTextOfLatestToast() != null }
            // A refused start gets a different message from a download that failed on the network.
            assertEquals("The download failed.", ShadowToast.getTextOfLatestToast())
        } finally {
            // Restored in finally so later tests start services through the real context.
            ModuleSingletonMaster.getInstance().applicationContext = app
        }
    }

    @Test
    fun progressOfTwoDownloadsArrivingTogetherIsKeptForBoth() {
        val activity = openList()
        // Both broadcasts are sent before the main looper is idled, so they are handled one right
        // after the other.
        progress("AURORA", 40)
        progress("SMARTCT", 60)
        // A condition that is already true still idles the main looper once, which delivers the
        // queued broadcasts.
        waitUntil("the broadcasts") { true }
        // The view model is fetched from the fragment that hosts the recycler, so this is the
        // instance the list itself uses.
        val updates = ViewModelProvider(FragmentManager.findFragment<Fragment>(recycler(activity)))[FirmwareManagerViewModel::class.java].updates.value!!
        // Each system keeps its own percent, AURORA 40 and SMARTCT 60, so neither update overwrote
        // the other.
        assertEquals(mapOf("AURORA" to 40, "SMARTCT" to 60), updates.associate { it.systemType to it.progress })
    }

    @Test
    fun retryLoadsTheCatalogWhenTheListHasNone() {
        waitForCatalog()
        // resetModel empties the catalog, so the activity opens with nothing to list.
        ModuleSingletonFWM.getInstance().resetModel()
        val activity = Robolectric.buildActivity(FirmwareManagerActivity::class.java).setup().get()
        // With no catalog, the empty view with its retry button is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_no_content).visibility)
        activity.findViewById<View>(R.id.bt_fw_retry).performClick()
        // Retry fetches the catalog again, and both served systems come back as rows.
        waitUntil("the rows") { rows(activity).size == 2 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_no_content).visibility)
    }

    @Test
    fun aSystemWhoseTargetIsNotInItsHistoryIsSkippedAndTheOthersStillLoad() {
        waitForCatalog()
        val releases = File(FirmwareTestSupport.served, "release_notes/releases.json")
        val text = releases.readText()
        // AURORA comes first, so a walk that stopped at it would never reach SMARTCT.
        assertTrue(text.indexOf("AURORA") < text.indexOf("SMARTCT"))
        // Only AURORA targets 2.0.0 (SMARTCT shows 3.0.0), so only AURORA's target becomes 9.9.9,
        // a version missing from its history.
        releases.writeText(text.replace("\"targetVersion\": \"2.0.0\"", "\"targetVersion\": \"9.9.9\""))
        ModuleSingletonFWM.getInstance().resetModel()
        var done = false
        // The test waits on the callback rather than waitForCatalog, because that helper waits for
        // two systems and only one is expected here.
        ModuleSingletonFWM.getInstance().retryFirmwaresDatas { done = true }
        waitUntil("the catalog callback") { done }
        // AURORA is skipped, and SMARTCT, which comes after it in the file, still loads.
        assertEquals(listOf("SMARTCT"), FirmwareManagerViewModel.getFirmwareList().map { it.systemType })
    }

    @Test
    fun cancelStopsARunningDownload() {
        val activity = openList()
        // Throttling the server keeps the download running long enough to be seen and cancelled.
        FirmwareTestSupport.server.throttleBytes = 2
        try {
            row(activity, "Smart contactor").findViewById<View>(R.id.firmware_update_install_button).performClick()
            runStartedServices()
            waitUntil("the download running") {
                row(activity, "Smart contactor").findViewById<View>(R.id.firmware_update_progress_indicator).visibility == View.VISIBLE
            }
            // Clicking the progress indicator asks for confirmation before it cancels.
            row(activity, "Smart contactor").findViewById<View>(R.id.firmware_update_progress_indicator).performClick()
            waitUntil("the dialog") { ShadowDialog.getLatestDialog() != null }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("the dialog answered") { !ShadowDialog.getLatestDialog().isShowing }
            // Confirming sends the download service one more start, with ACTION_DELETE, and
            // running it is what stops the download.
            assertEquals(Intent.ACTION_DELETE, runStartedServices().single().action)
            waitUntil("the install button back") {
                row(activity, "Smart contactor").findViewById<View>(R.id.firmware_update_install_button).visibility == View.VISIBLE
            }
        } finally {
            // Cleared in finally so a failed assertion does not leave later tests throttled.
            FirmwareTestSupport.server.throttleBytes = 0
        }
        assertFalse(firmwareFile("SMARTCT", "3.0.0", "smartct.bin").exists())
        // The partial file, with the not_confirmed suffix, is removed as well.
        assertFalse(firmwareFile("SMARTCT", "3.0.0", "smartct.binnot_confirmed").exists())
    }

    @Test
    fun autoUpdateOnWifiDownloadsTheNextOutdatedSystem() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network reports Wi-Fi before the list opens, because this test needs
        // auto-update on Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val activity = openList()
        // Turning the switch on at once starts a download for the first outdated system, AURORA.
        activity.findViewById<Switch>(R.id.switch_auto_update).performClick()
        // Each call takes the next recorded service start and returns the system its order names,
        // or null when nothing was started.
        fun started() = shadowOf(app).nextStartedService?.let { DownloadService.DownloadOrder.fromGsonString(it.getStringExtra("order")).systemType }
        assertEquals("AURORA", started())
        // The switch also stores the setting, so it holds when the list is opened again.
        assertTrue(FWMPreferences(app).isAutoUpgradeFirmwareEnabled())
        // A cancel confirmed in this run holds until the app's next start: the list opened again starts nothing, after that start it downloads again.
        FWMPreferences(app).setAutoUpgradeCanceledForSession(true)
        val again = Robolectric.buildActivity(FirmwareManagerActivity::class.java).setup().get()
        waitUntil("the rows") { rows(again).isNotEmpty() }
        assertNull(started())
        // onCreateApp is called here as the app's next start, which ends the cancel held for the
        // session.
        ModuleSingletonFWM.getInstance().onCreateApp(app)
        val next = Robolectric.buildActivity(FirmwareManagerActivity::class.java).setup().get()
        waitUntil("the rows") { rows(next).isNotEmpty() }
        assertEquals("AURORA", started())
    }

    @Test
    fun releaseNotesListVersionsNewestFirstAndInstallTheTarget() {
        val activity = openList()
        // Opens AURORA's release notes, which replace the list in the same activity.
        row(activity, "EVlink Home Smart").findViewById<View>(R.id.release_notes_button).performClick()
        // One row for each version in AURORA's history.
        waitUntil("three versions") { rows(activity).size == 3 }
        assertEquals(listOf("Version 2.0.0", "Version 1.1.0", "Version 1.0.0"), rows(activity).map { texts(it).first { t -> t.startsWith("Version") } })
        // The first row is the newest, the target 2.0.0, and installing it records a service start
        // that carries its order.
        rows(activity)[0].findViewById<View>(R.id.release_note_update_button).performClick()
        val order = DownloadService.DownloadOrder.fromGsonString(shadowOf(app).nextStartedService.getStringExtra("order"))
        // The order has one item, whose port is taken from the server's base URL and whose path is
        // the image's path on the server.
        assertEquals("https://localhost:${FirmwareTestSupport.server.baseUrl.substringAfterLast(':')}/fw-images/AURORA/2.0.0/aurora.bin", order.itemList.single().url)
    }

    @Test
    fun releaseNotesFollowOnlyTheirOwnSystemsDownload() {
        val activity = openList()
        row(activity, "EVlink Home Smart").findViewById<View>(R.id.release_notes_button).performClick()
        waitUntil("three versions") { rows(activity).size == 3 }
        // A download for the other system must leave AURORA's notes as they were.
        progress("SMARTCT", 40)
        waitUntil("the broadcast") { true }
        // Read after the broadcast, the first note's model tells whether a progress bar is
        // expected; a negative progress means none.
        val model = ViewModelProvider(FragmentManager.findFragment<Fragment>(recycler(activity)))[ReleaseNoteViewModel::class.java].updates.value!![0]
        fun visibility(vararg ids: Int) = ids.map { rows(activity)[0].findViewById<View>(it).visibility }
        // Waits until the drawn first row matches that model.
        waitUntil("the row drawn again") { visibility(R.id.release_note_progress_indicator) == listOf(if (model.progress < 0) View.GONE else View.VISIBLE) }
        // The update button stays, and both progress views stay hidden, so SMARTCT's progress was
        // ignored.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            visibility(R.id.release_note_update_button, R.id.release_note_progress_indicator, R.id.release_note_progress_indicator_icon))
        progress("AURORA", 40)
        // AURORA's own progress does show on its first note.
        waitUntil("the progress") { rows(activity)[0].findViewById<View>(R.id.release_note_progress_indicator).visibility == View.VISIBLE }
    }

    @Test
    fun deepLinkUpdatesTheSystemAndShowsItsReleaseNotes() {
        waitForCatalog()
        // This is the same deep-link form that the EVlink firmware check sends.
        val intent = Intent(app, FirmwareManagerActivity::class.java).setAction(Intent.ACTION_GET_CONTENT)
            .putExtra(FirmwareManagerActivity.KEY_TARGET_FIRMWARE_SYSTEM, "SMARTCT")
        val activity = Robolectric.buildActivity(FirmwareManagerActivity::class.java, intent).setup().get()
        // The deep link opens the system's release notes directly, with a single row.
        waitUntil("the release note") { rows(activity).size == 1 }
        assertEquals("Smart contactor", activity.findViewById<TextView>(R.id.release_note_system_type).text.toString())
        // The deep link also requests the target download, so running the started services fetches
        // it.
        runStartedServices()
        waitUntil("the firmware on the phone") { firmwareFile("SMARTCT", "3.0.0", "smartct.bin").exists() }
    }

    @Test
    fun storedEnvironmentIsUsedOutsideProduction() {
        waitForCatalog()
        // The stored environment is applied by the next onCreateApp while the app is not in
        // production.
        FWMPreferences(app).setFwManEnv(FirmwareEnv.QUALIF)
        ModuleSingletonFWM.getInstance().onCreateApp(app)
        assertEquals(FirmwareEnv.QUALIF, FirmwareEnv.getCurrentEnv())
        ModuleSingletonMaster.getInstance().isProd = true
        try {
            ModuleSingletonFWM.getInstance().onCreateApp(app)
            // In production onCreateApp ignores the stored environment and picks PROD.
            assertEquals(FirmwareEnv.PROD, FirmwareEnv.getCurrentEnv())
        } finally {
            // Restored so later tests do not run as production.
            ModuleSingletonMaster.getInstance().isProd = false
        }
    }
}
