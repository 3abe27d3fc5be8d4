/*
 * Drives the EVlink Home Smart offer from the app's launcher, through its firmware check and the
 * firmware manager's deep link and download. It then opens the offer again to see the check pass.
 * Class hooks start the local firmware server before the Application loads its catalog and stop it
 * after the last test. reset after each test clears the firmware manager singleton and the
 * downloaded images, so each test starts with no firmware on the phone. openOffer skips
 * onboarding, picks France, clicks the tile it finds by tag and builds the activity that the click
 * asked for.
 */
package com.se.module.seevlinkhomesmart

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sefdfirmwaremanager.FirmwareTestSupport
import com.se.module.sefdfirmwaremanager.FirmwareTestSupport.firmwareFile
import com.se.module.sefdfirmwaremanager.FirmwareTestSupport.waitUntil
import com.se.module.sefdfirmwaremanager.activity.FirmwareManagerActivity
import com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadActivity
import com.valvador.configelec.MainActivity
import com.valvador.configelec.offer.ProductOfferId
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The EVlink Home Smart firmware check, against the firmware server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EVLinkFirmwareCheckTest {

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

    /** From the launcher (France): the home's EVlink Home Smart tile. */
    private fun openOffer(): FirmwareDownloadActivity {
        // Written before the launcher is built, so the launcher reads the flag when it starts.
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        // Set before launch so the home is built for France, where this test looks for the offer's
        // tile.
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.FRANCE
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The home fills in asynchronously, so the tile is polled for by its tag rather than
        // looked up once.
        waitUntil("the home") { launcher.window.decorView.findViewWithTag<View>(ProductOfferId.EV_LINK_HOME_SMART) != null }
        launcher.window.decorView.findViewWithTag<View>(ProductOfferId.EV_LINK_HOME_SMART).performClick()
        // Robolectric only records the intent that the click started, so the check activity is
        // built from that intent by hand.
        val check = Robolectric.buildActivity(FirmwareDownloadActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // An empty message means the check has not finished yet.
        waitUntil("the check") { message(check).isNotEmpty() }
        return check
    }

    private fun message(activity: Activity) =
        activity.findViewById<TextView>(R.id.firmware_download_message).text.toString()

    @Test
    fun missingFirmwareLeadsToTheFirmwareManagerThenReportsUpToDate() {
        // The catalog must be loaded first, so the check has AURORA's target version to compare
        // with.
        FirmwareTestSupport.waitForCatalog()
        val check = openOffer()
        // After reset no AURORA image is on the phone, so the check asks for a download.
        assertEquals("Download the latest charger firmware before connecting.", message(check))

        check.findViewById<TextView>(R.id.firmware_download_button).performClick()
        // The button finishes the check and starts the firmware manager in its place.
        waitUntil("the firmware manager") { check.isFinishing }
        val deepLink = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, deepLink.action)
        // The deep link is a GET_CONTENT intent that names AURORA as the system to fetch.
        assertEquals("AURORA", deepLink.getStringExtra(FirmwareManagerActivity.KEY_TARGET_FIRMWARE_SYSTEM))

        // Building the firmware manager from the deep link is what requests the download.
        Robolectric.buildActivity(FirmwareManagerActivity::class.java, deepLink).setup()
        // Robolectric does not run started services, so the recorded starts are handed to the
        // DownloadService here.
        FirmwareTestSupport.runStartedServices()
        // 2.0.0 is AURORA's target version in the served catalog, so the image lands under that
        // version's folder.
        waitUntil("the firmware on the phone") { firmwareFile("AURORA", "2.0.0", "aurora.bin").exists() }

        // A fresh launch and check now find the target image on disk.
        assertTrue(message(openOffer()).contains("up to date"))
    }
}
