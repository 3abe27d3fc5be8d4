/*
 * Shows the language and location settings screen. It inflates a view binding, wires two selector
 * buttons to the language and country choosers, styles the description texts, and keeps each
 * selector's label in sync with the stored preference. Both preference objects must be assigned
 * before onViewCreated, where their LiveData is observed. The binding lives only between
 * onCreateView and onDestroyView, and the observers follow the view lifecycle, so they stop with
 * it.
 */
package com.valvador.configelec.fragment.settings.locale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import extensions.styledText
import extensions.trackScreen
import databinding.LanguageAndLocationSettingsBinding
import actionbar.setup
import com.valvador.configelec.R
import com.valvador.configelec.analytics.Analytics.AnalyticsScreenName
import com.valvador.configelec.infrastructure.config.AppPreferences
import com.valvador.configelec.infrastructure.config.CountryPreferences
import com.se.module.seui.R as SeuiR

class LanguageAndLocationSettingsFragment : BaseFragment() {

    /**
     * Assigned from outside the fragment; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languagesPreferences: AppPreferences
    lateinit var countryPreferences: CountryPreferences

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: LanguageAndLocationSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LanguageAndLocationSettingsBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so observers bound to viewLifecycleOwner have already stopped and
        // none reads the null binding.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        trackScreen(screenName = AnalyticsScreenName.LanguageAndLocation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.semaActionBar.setup(requireActivity())
        binding.bottomSheet.visibility = View.GONE

        binding.languageSelector.button.setOnClickListener {
            findProtectedNavController(R.id.navigation_language_and_location).add(
                R.id.navigation_language_selection
            )
        }
        binding.countrySelector.button.setOnClickListener {
            findProtectedNavController(R.id.navigation_language_and_location).add(
                R.id.navigation_settings_country_selection
            )
        }
        val seuiLifeGreen = SeuiR.color.seui_life_green
        binding.languageDescription.text = styledText(
            R.string.language_description, seuiLifeGreen, requireContext(),
            getString(R.string.app_name) to true
        )
        binding.locationDescription.text = styledText(
            R.string.my_location, seuiLifeGreen, requireContext(),
            getString(2132017330) to true
        )

        // The observers read the fragment's current binding, not the one captured above
        languagesPreferences.languageLiveData.observe(viewLifecycleOwner) {
            // A null selection sets the label to null instead of keeping the previous text.
            this.binding!!.languageSelector.label = it?.displayLabel
        }
        countryPreferences.getLiveData().observe(viewLifecycleOwner) {
            this.binding!!.countrySelector.label = it?.getLocalizedName(requireContext())
        }
    }

}
