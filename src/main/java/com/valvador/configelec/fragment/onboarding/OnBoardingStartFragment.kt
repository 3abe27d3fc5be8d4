/*
 * Shows the first onboarding page without bottom navigation; moving on from it records onboarding
 * as done in stored preferences and then opens the home screen.
 */
package com.valvador.configelec.fragment.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import base.OnBoardingPageFragment
import com.valvador.ConfigElec.R
import com.se.module.semodulemanager.storage.SEPersistentData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settings.AppPreferences

@AndroidEntryPoint
class OnBoardingStartFragment : OnBoardingPageFragment() {

    override val showBottomNavigation: Boolean
        get() = false

    @Inject
    lateinit var preferences: AppPreferences

    override fun onNext(
        controller: NavController) {

        // Writes false under show_on_boarding in scot_prefs_name through the injected preferences'
        // handles, before navigating away.
        SEPersistentData.putBoolean(preferences.sharedPreference,
            "scot_prefs_name",
            "show_on_boarding",
            false,
            preferences.wrapSharedPreference,
            false)

        controller.navigate(
            ActionOnlyNavDirections(R.id.action_onBoardingStartFragment_to_homeFragment))
    }
}
