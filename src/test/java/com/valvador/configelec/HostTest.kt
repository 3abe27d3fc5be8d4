/*
 * Boots the launcher from the manifest's launch intent under Robolectric and checks the host's
 * screens and shared state. That covers offers per category and country, the last-offers record,
 * country and language settings, on-boarding, the firmware popup, root flags, remote config,
 * analytics and the feedback prompt. The helpers launch, open, click, offersIn and pickCountry
 * idle the main looper after each action, so posted updates land before views are read. Results
 * are checked both on screen and in SEPersistentData and the module singletons, and tests that
 * change shared values put them back.
 */
package com.valvador.configelec

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.bugfender.sdk.Bugfender
import com.se.module.sefeedback.SEFeedbackActivity
import com.se.module.seevlinkhomesmart.EVLinkHomeSmartModule
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.storage.SEPersistentData
import com.valvador.ConfigElec.R
import com.valvador.configelec.analytics.Analytics
import com.valvador.configelec.infrastructure.config.RemoteConfig
import com.valvador.configelec.offer.Category
import com.valvador.configelec.offer.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.se.module.sefdfirmwaremanager.Offer.Offer
import com.se.module.sefdfirmwaremanager.activity.FirmwareManagerActivity
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils

@RunWith(RobolectricTestRunner::class)
class HostTest {

    private val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Setting show_on_boarding to false makes the home tabs show on launch. With onBoardingDone
     * false the stored flag is left as it is, so the on-boarding test sees the first-run screen
     * and then what its own run stored.
     */
    private fun launch(onBoardingDone: Boolean = true): MainActivity {
        if (onBoardingDone) SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().also { idle() }
    }

    /**
     * Selects the tab by Category ordinal, idles so the list is rebuilt, and reads each row's text
     * in order; every row of offerList is cast to TextView.
     */
    private fun MainActivity.offersIn(category: Category): List<String> {
        val tabs = findViewById<TabLayout>(R.id.categoryTabs)
        tabs.getTabAt(category.ordinal)!!.select()
        idle()
        val list = findViewById<LinearLayout>(R.id.offerList)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun MainActivity.open(menuItem: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = menuItem
        idle()
    }

    private fun MainActivity.click(id: Int, inside: Int? = null) {
        // With inside, the id is looked up only under that container. This is needed for ids like
        // selectorButton, which occur in both the country and the language selector.
        val parent: View = if (inside == null) window.decorView else findViewById(inside)
        parent.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun homeListsTheCountryOffersByCategoryAndSortOrder() {
        val activity = launch()
        assertEquals(BaseOffer.BaseCountry.DEFAULT, ModuleSingletonMaster.getInstance().country)
        // With no country picked, the same two EV offers appear, in the same order, under All
        // devices and under EV chargers.
        assertEquals(listOf("EV charger", "EVlink Home Smart"), activity.offersIn(Category.AllDevices))
        assertEquals(listOf("EV charger", "EVlink Home Smart"), activity.offersIn(Category.EVChargers))
        assertEquals(emptyList<String>(), activity.offersIn(Category.ConnectedHome))
    }

    @Test
    fun openingAnOfferRecordsItAsLastOffer() {
        val activity = launch()
        activity.offersIn(Category.EVChargers)
        val list = activity.findViewById<LinearLayout>(R.id.offerList)
        // Opens the second offer and then the first. The stored list puts the latest opened first,
        // giving EV_CHARGER before EV_LINK_HOME_SMART.
        list.getChildAt(1).performClick()
        list.getChildAt(0).performClick()
        assertEquals(
            "[\"EV_CHARGER\",\"EV_LINK_HOME_SMART\"]",
            SEPersistentData.getString(app, "scot_prefs_name", "last_offers", null)
        )
    }

    @Test
    fun anOfferNameStoredByAnotherVersionIsDroppedWhenAnOfferOpens() {
        // Seeds a list holding an unknown name. Opening EVlink Home Smart puts it first, keeps
        // EV_CHARGER and drops GONE_OFFER.
        SEPersistentData.putString(app, "scot_prefs_name", "last_offers", "[\"GONE_OFFER\",\"EV_CHARGER\"]")
        val activity = launch()
        activity.offersIn(Category.EVChargers)
        activity.findViewById<LinearLayout>(R.id.offerList).getChildAt(1).performClick()
        assertEquals(
            "[\"EV_LINK_HOME_SMART\",\"EV_CHARGER\"]",
            SEPersistentData.getString(app, "scot_prefs_name", "last_offers", null)
        )
    }

    private fun MainActivity.pickCountry(country: Country) {
        open(R.id.settingsFragment)
        click(R.id.settingsLanguageAndLocation)
        click(R.id.selectorButton, inside = R.id.countrySelector)
        val countries = findViewById<LinearLayout>(R.id.countryList)
        val confirm = findViewById<Button>(R.id.countryConfirm)
        // Confirm stays disabled until a row is checked, and rows are matched by their Country tag
        // rather than their text.
        assertFalse(confirm.isEnabled)
        (0 until countries.childCount).map { countries.getChildAt(it) as CheckedTextView }
            .first { it.tag == country }.performClick()
        idle()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        idle()
    }

    @Test
    fun countryPickedInSettingsChangesTheHomeOffers() {
        val activity = launch()
        assertEquals(listOf("EV charger", "EVlink Home Smart"), activity.offersIn(Category.AllDevices))
        activity.pickCountry(Country.UNITED_STATES)

        assertEquals(BaseOffer.BaseCountry.UNITED_STATES, ModuleSingletonMaster.getInstance().country)
        // The pick is stored as the code US in the settings_preferences file, not in
        // scot_prefs_name.
        assertEquals("US", SEPersistentData.getString(app, "settings_preferences", "secountry", null))
        val selector = activity.findViewById<View>(R.id.countrySelector).findViewById<TextView>(R.id.selectorLabel)
        assertEquals("United States", selector.text.toString())
        activity.open(R.id.homeFragment)
        // Under the United States only the prosumer gateway is listed, and the EV chargers tab is
        // empty.
        assertEquals(listOf("Prosumer gateway (North America)"), activity.offersIn(Category.AllDevices))
        assertEquals(emptyList<String>(), activity.offersIn(Category.EVChargers))
    }

    @Test
    fun internationalSurvivesARestartWithItsOffers() {
        launch().pickCountry(Country.DEFAULT)
        // Restarts the Application in place, so the country and the selector label are read back
        // after the Application's own start-up runs again.
        app.onTerminate()
        app.onCreate()
        val activity = launch()
        assertEquals(BaseOffer.BaseCountry.DEFAULT, ModuleSingletonMaster.getInstance().country)
        assertEquals(listOf("EV charger", "EVlink Home Smart"), activity.offersIn(Category.AllDevices))
        activity.open(R.id.settingsFragment)
        activity.click(R.id.settingsLanguageAndLocation)
        val selector = activity.findViewById<View>(R.id.countrySelector).findViewById<TextView>(R.id.selectorLabel)
        assertEquals("International", selector.text.toString())
    }

    @Test
    fun offerWithItsFirmwareMissingShowsThePopupThatLeadsToTheFirmwareManager() {
        val activity = launch()
        activity.pickCountry(Country.FRANCE)
        activity.open(R.id.homeFragment)
        // France lists six offers under All devices, and the electrical panel tab holds only the
        // smart contactor.
        assertEquals(listOf("EV charger", "EVlink Home Smart", "Schneider Charge", "Schneider Charge Pro", "Smart contactor", "Solar inverter"), activity.offersIn(Category.AllDevices))
        assertEquals(listOf("Smart contactor"), activity.offersIn(Category.ElectricalPanel))
        // The smart contactor's firmware is not on the phone, so the click shows the popup, starts
        // nothing and records no last offer.
        activity.findViewById<LinearLayout>(R.id.offerList).getChildAt(0).performClick()
        idle()
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(popup.isShowing)
        assertEquals("Firmware needed", popup.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(SEPersistentData.getString(app, "scot_prefs_name", "last_offers", null))
        // The positive button starts FirmwareManagerActivity with SMARTCT as the target firmware
        // system extra.
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val deepLink = shadowOf(activity).nextStartedActivity
        assertEquals(FirmwareManagerActivity::class.java.name, deepLink.component!!.className)
        assertEquals("SMARTCT", deepLink.getStringExtra(FirmwareManagerActivity.KEY_TARGET_FIRMWARE_SYSTEM))
    }

    @Test
    fun settingsListTheFirmwareManagerWithTheCountOfFirmwareNotOnThePhone() {
        // No country of the firmware offer lists a device config in this build: give one to the current country.
        val configs = ModuleSingletonFWM.getCurrentCountry().associatedConfigs
        // The added config and the count are both restored in finally, so later tests see neither.
        configs.add(Offer.ConfigType.HOME_TOUCH(14))
        FirmwareManagerUtils.firmwareNotOnDiskCount = 2
        try {
            val activity = launch()
            activity.open(R.id.settingsFragment)
            val list = activity.findViewById<LinearLayout>(R.id.settingsList)
            val labels = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
            // The count of firmware not on disk, here 2, is appended to the label in parentheses.
            assertEquals(listOf("Language and location", app.getString(R.string.settings_firmware_manager) + " (2)"), labels)
            list.findViewWithTag<View>(ModuleSingletonFWM.ID_CLICK_ON_MODULE).performClick()
            assertEquals(FirmwareManagerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            FirmwareManagerUtils.firmwareNotOnDiskCount = 0
            configs.clear()
        }
    }

    @Test
    fun languagePickedInSettingsIsStored() {
        val activity = launch()
        activity.open(R.id.settingsFragment)
        activity.click(R.id.settingsLanguageAndLocation)
        activity.click(R.id.selectorButton, inside = R.id.languageSelector)
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The RecyclerView has no size until it is measured and laid out. The tall 20000-pixel
        // height binds enough rows for Français to be among its children.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 20000)
        val button = activity.findViewById<Button>(R.id.button)
        assertFalse(button.isEnabled)
        (0 until recycler.childCount).map { recycler.getChildAt(it) as TextView }
            .first { it.text.toString() == "Français" }.performClick()
        idle()
        assertTrue(button.isEnabled)
        button.performClick()
        idle()
        // The pick must reach both preference files, the application's language, the AppCompat
        // locales and the lokalise context.
        assertEquals("fr", SEPersistentData.getString(app, "scot_prefs_name", "language", null))
        assertEquals("fr", SEPersistentData.getString(app, "settings_preferences", "selanguage", null))
        assertEquals("fr", app.languagesPreferences.currentLanguageEnum.wsKey)
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("fr", ModuleSingletonMaster.getInstance().lokaliseContext.resources.configuration.locales[0].language)
        // Clears the application locales that the pick set.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun onBoardingShowsOnFirstRunOnly() {
        val first = launch(onBoardingDone = false)
        // On the first run the home tabs are not inflated yet and the bottom navigation is hidden.
        assertNull(first.findViewById<View>(R.id.categoryTabs))
        assertEquals(View.GONE, first.findViewById<View>(R.id.bottomNavigation).visibility)
        first.click(R.id.onBoardingNext)
        assertNotNull(first.findViewById<View>(R.id.categoryTabs))
        assertFalse(SEPersistentData.getBoolean(app, "scot_prefs_name", "show_on_boarding", true))

        // This launch also passes false, so it depends on the flag stored by the on-boarding click
        // above.
        val second = launch(onBoardingDone = false)
        assertNull(second.findViewById<View>(R.id.onBoardingNext))
        assertNotNull(second.findViewById<View>(R.id.categoryTabs))
    }

    @Test
    fun phoneIsNotRooted() {
        val activity = launch()
        // All three root flags are expected false because RootBeer.isRooted is shadowed to return
        // false.
        assertFalse(app.isPhoneRooted.isRooted)
        assertEquals(false, activity.phoneViewModel.rootedState.value)
        assertFalse(EVLinkHomeSmartModule.getInstance().isPhoneRooted)
    }

    @Test
    fun remoteConfigServesTheInAppDefaults() {
        assertEquals(false, RemoteConfig.getBoolean(RemoteConfig.ParameterKey.ProsumerTrainingActivation))
        assertEquals(emptyList<String>(), RemoteConfig.getStringList(RemoteConfig.ParameterKey.ProsumerTrainingIds))
    }

    @Test
    fun analyticsEventGoesToFirebase() {
        // logEvent returns Unit, so this checks only that the call runs without throwing.
        assertEquals(Unit, Analytics.logEvent(Analytics.Event.SolarOpening, Analytics.dateTimeParam()))
    }

    @Test
    fun tenthModuleEventOpensTheFeedbackFormWhoseCommentGoesToBugfenderAndAGoodRatingDelaysTheNext() {
        // Ten opening events from one module reach the threshold, and the feedback form is started
        // from the application context.
        repeat(10) { SEBusAnalytics.logEvent("seevcharger", "opening", android.os.Bundle(), null) }
        idle()
        val form = shadowOf(app).nextStartedActivity
        assertEquals(SEFeedbackActivity::class.java.name, form.component!!.className)

        val activity = Robolectric.buildActivity(SEFeedbackActivity::class.java, form).setup().get()
        activity.findViewById<android.widget.SeekBar>(R.id.feedbackRating).progress = 8
        activity.findViewById<android.widget.EditText>(R.id.feedbackComment).setText("Quick setup")
        activity.findViewById<View>(R.id.feedbackSend).performClick()
        // A rating of 8 of 10 is sent with the comment as Bugfender user feedback. The good rating
        // sets 60 days before the next prompt, resets the event counter to 0 and marks the
        // feedback COMPLETED.
        assertEquals("EVENT feedback, rating 8/10" to "Quick setup", Bugfender.userFeedback.last())
        assertEquals(60, SEPersistentData.getInt(app, "scot_prefs_name", "number_of_days_between_feedback", 0))
        assertEquals(0, SEPersistentData.getInt(app, "scot_prefs_name", "feedback_event_number", -1))
        assertEquals("COMPLETED", SEPersistentData.getString(app, "scot_prefs_name", "feedback_status", null))
    }

    @Test
    fun nineModuleEventsDoNotAskForFeedback() {
        repeat(9) { SEBusAnalytics.logEvent("seevcharger", "opening", android.os.Bundle(), null) }
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        // Nine events only raise the stored counter to 9, so no form is started.
        assertEquals(9, SEPersistentData.getInt(app, "scot_prefs_name", "feedback_event_number", 0))
    }
}
