/*
 * Shows the supported countries as a single-choice list and saves the one picked. On first view
 * the ViewModel state is seeded from the saved country and from the offers' countries. After that,
 * every emission of the state flow rebuilds all rows. A tap writes a copy of the state with the
 * new selection, and Confirm saves it, moves the state to Terminated and pops back.
 */
package com.valvador.configelec.fragment.settings.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.valvador.ConfigElec.R
import com.valvador.configelec.fragment.initial.LanguageAndLocationState
import com.valvador.configelec.fragment.initial.LanguageAndLocationTermsState
import com.valvador.configelec.fragment.initial.LanguageAndLocationViewModel

/**
 * The country screen of the settings: the countries of the offers, the saved one checked. Confirm
 * saves the picked country (when it changed) and goes back.
 */
class CountrySelectionFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so a state already past NotStarted (after a rotation, for example)
     * keeps the user's pick instead of being seeded again.
     */
    private val viewModel: LanguageAndLocationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_country_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.state.value == LanguageAndLocationState.NotStarted) {
            val saved = viewModel.preferences.country
            // The saved country fills both of the first two fields, and a later tap replaces only
            // selectedCountry through copy. The list is sorted by its names in the current display
            // language.
            viewModel.state.value = LanguageAndLocationState.Fetched(
                saved,
                saved,
                viewModel.preferences.getCountriesFromOffers(viewModel.offers).sortedBy { it.getLocalizedName(requireContext()) },
                LanguageAndLocationTermsState.NotStarted
            )
        }
        val list = view.findViewById<LinearLayout>(R.id.countryList)
        val confirm = view.findViewById<Button>(R.id.countryConfirm)
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            val fetched = state as? LanguageAndLocationState.Fetched ?: return@observe
            list.removeAllViews()
            fetched.supportedCountries.forEach { country ->
                val row = layoutInflater.inflate(android.R.layout.simple_list_item_single_choice, list, false) as CheckedTextView
                row.text = country.getLocalizedName(requireContext())
                row.isChecked = country == fetched.selectedCountry
                row.tag = country
                // Each row captures this emission's state. The copy emits again, and the rebuild
                // moves the check mark.
                row.setOnClickListener { viewModel.state.value = fetched.copy(selectedCountry = country) }
                list.addView(row)
            }
            // Enabled only when hasCountryChanged holds and a country is selected; the !! below
            // relies on this.
            confirm.isEnabled = fetched.hasCountryChanged && fetched.selectedCountry != null
            confirm.setOnClickListener {
                viewModel.preferences.saveCountry(fetched.selectedCountry!!)
                viewModel.state.value = LanguageAndLocationState.Terminated
                findNavController().popBackStack()
            }
        }
    }
}
