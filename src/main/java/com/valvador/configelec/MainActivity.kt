/*
 * Builds the navigation graph with a start destination chosen from a stored flag, and wires the
 * bottom bar to the nav controller. A fragment lifecycle callback is registered before
 * super.onCreate. It injects preferences into two fragment types before they attach, and sets the
 * bar's visibility for each resumed top-level screen. Each sign-in state change updates signedIn,
 * the subtitle and the options menu, and consents are refreshed only when signedIn flips.
 */
package com.valvador.configelec

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import base.OnBoardingPageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.se.module.semodulemanager.storage.SEPersistentData
import com.valvador.ConfigElec.R
import com.valvador.configelec.activities.AbstractAuthentActivity
import com.valvador.configelec.analytics.Analytics
import com.valvador.configelec.activities.PhoneViewModel
import com.valvador.configelec.activities.State
import com.valvador.configelec.fragment.login.refreshAnonymousConsents
import com.valvador.configelec.fragment.login.refreshLoggedUserConsents
import com.valvador.configelec.fragment.onboarding.OnBoardingStartFragment
import com.valvador.configelec.fragment.settings.locale.LanguageAndLocationSettingsFragment
import kotlinx.coroutines.launch
import settings.AppPreferences

/**
 * The launcher: the onboarding on first run (while show_on_boarding is unset), else the home, with
 * the bottom bar to the home and the settings; the sign-in from the options menu.
 */
class MainActivity : AbstractAuthentActivity() {

    /**
     * Follows the last state given to onModelStateChanged; the menu and the consent refresh
     * compare against it.
     */
    private var signedIn = false

    /**
     * Cast on every read; it throws ClassCastException if the application is of another class.
     */
    private val app get() = application as ConfigElecApplication
    /**
     * Created lazily through HostViewModelFactory, which gives it the application's rooted-phone
     * check.
     */
    val phoneViewModel: PhoneViewModel by viewModels { HostViewModelFactory(app, defaultViewModelProviderFactory) }

    /** Hands the screens the preferences they expect to be given. */
    private val fragmentSetup = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Pre-attach runs before the fragment's onAttach and onCreate, so the injected values are
        // set before the fragment first uses them.
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            when (f) {
                is OnBoardingStartFragment -> f.preferences = AppPreferences(app)
                is LanguageAndLocationSettingsFragment -> {
                    f.languagesPreferences = app.languagesPreferences
                    f.countryPreferences = app.countryPreferences
                }
            }
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Only screens hosted directly by the NavHostFragment change the bar; their child
            // fragments are ignored.
            if (f.parentFragment is NavHostFragment) {
                // A screen that is not an OnBoardingPageFragment leaves the bar visible; an
                // onboarding page decides through showBottomNavigation.
                findViewById<BottomNavigationView>(R.id.bottomNavigation).isVisible =
                    (f as? OnBoardingPageFragment)?.showBottomNavigation ?: true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and recursively, so fragments restored from saved state
        // and child fragments also go through the callbacks.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentSetup, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val controller = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        val graph = controller.navInflater.inflate(R.navigation.main_navigation)
        // A missing key reads as true, so a first run starts in the onboarding.
        val showOnBoarding = SEPersistentData.getBoolean(this, "scot_prefs_name", "show_on_boarding", true)
        // The start must be set before the graph is assigned on the next line, because assigning
        // the graph navigates to its start destination.
        graph.setStartDestination(if (showOnBoarding) R.id.onBoardingStartFragment else R.id.homeFragment)
        controller.graph = graph
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnItemSelectedListener { item ->
            controller.navigate(item.itemId, null, navOptions {
                // Item ids double as destination ids. Popping to the home, not inclusive, keeps
                // the home at the bottom of the stack, and single top avoids a second copy of the
                // current screen.
                popUpTo(R.id.homeFragment)
                launchSingleTop = true
            })
            // Returning true marks the item as selected in the bar.
            true
        }
        // rootedState is updated on each emitted value while the activity is at least started.
        phoneViewModel.isPhoneRooted().observe(this) { phoneViewModel.rootedState.value = it }
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { refreshToken(this) }
    }

    /** Shows who is signed in (the email of the stored profile) under the title. */
    override fun onModelStateChanged(state: State) {
        // A sign-in sends the user's consents, a sign-out the anonymous ones.
        if (signedIn != (state is State.LoggedIn)) lifecycleScope.launch {
            // Only a flip sends consents. Failed counts as signed out, so LoggedIn followed by
            // Failed sends the anonymous consents, while LoggedIn followed by LoggedIn sends
            // nothing.
            if (state is State.LoggedIn) refreshLoggedUserConsents(app, Handler(Looper.getMainLooper()))
            else refreshAnonymousConsents(app, Handler(Looper.getMainLooper()))
        }
        // Updated after the comparison above, which needs the previous value.
        signedIn = state is State.LoggedIn
        // Set to the profile's email when it is a String; any other state, or a missing or
        // non-String email, clears the subtitle.
        supportActionBar?.subtitle = (state as? State.LoggedIn)?.profile?.get("email") as? String
        // Rebuilds the menu so its items match the new signedIn.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // One item id serves both sign-in and sign-out; only its title changes with signedIn.
        menu.add(Menu.NONE, R.id.signInItem, Menu.NONE, if (signedIn) R.string.signin_logout else R.string.signin_login)
        // The profile item exists only while signed in.
        if (signedIn) menu.add(Menu.NONE, R.id.profileItem, Menu.NONE, R.string.signin_profile)
        return true
    }

    /** The profile pages; or the IDMS connection choice: sign in, or sign out when signed in. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled before the sign-in item; any other id falls through to the default handling.
        if (item.itemId == R.id.profileItem) {
            authentModule.showUserProfile(this, ::onUserProfile)
            return true
        }
        if (item.itemId != R.id.signInItem) return super.onOptionsItemSelected(item)
        // The logged choice is read from signedIn before the action on the next line can change
        // it: logout when signed in, login otherwise.
        Analytics.logEvent(Analytics.Event.IdmsConnectionChoice, "se_idms_choice" to if (signedIn) "logout" else "login", Analytics.dateTimeParam())
        if (signedIn) authentModule.logout(logoutLauncher) else login()
        return true
    }
}
