/*
 * Rebuilds the settings list. It starts with a fixed language and location row that navigates
 * in-app, followed by the items every settings module returns for the master's current country;
 * each item's click is handled by its own module. The firmware count only triggers the rebuild,
 * and its value is not shown.
 */
package com.valvador.configelec.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.valvador.ConfigElec.R
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.activities.FirmwareViewModel

/**
 * The settings list: language and location, then the entries each module gives for the current
 * country (with their badge number), shown again each time the count of firmware not yet on the
 * phone is read.
 */
class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private val firmwareViewModel: FirmwareViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // distinctUntilChanged redraws only when the count changes, and nothing is drawn until the
        // LiveData has a value.
        firmwareViewModel.downloadableFirmwareNb.distinctUntilChanged().observe(viewLifecycleOwner) { showItems() }
    }

    private fun showItems() {
        val list = requireView().findViewById<LinearLayout>(R.id.settingsList)
        list.removeAllViews()
        // This row gets the fixed id settingsLanguageAndLocation, while module rows carry their
        // item id as tag instead.
        list.addView(row(list, getString(R.string.settings_language_and_location), R.drawable.settings_language_icon) {
            findNavController().navigate(R.id.navigation_language_and_location)
        }.apply { id = R.id.settingsLanguageAndLocation })
        val app = requireActivity().application as ConfigElecApplication
        val countries = listOf(ModuleSingletonMaster.getInstance().country)
        // Modules that return null add no rows.
        app.settingsModules().flatMap { it.getSettingsItems(countries).orEmpty() }.forEach { item ->
            val label = getString(item.label) + (item.badge?.takeIf { it > 0 }?.let { " ($it)" } ?: "")
            list.addView(row(list, label, item.icon) { item.module.onModuleItemClick(item.id, requireActivity()) }
                .apply { tag = item.id })
        }
    }

    /**
     * Reuses the home's offer row layout, with icon as a drawable resource shown on the start
     * side.
     */
    private fun row(list: LinearLayout, text: String, icon: Int, onClick: () -> Unit): TextView =
        (layoutInflater.inflate(R.layout.item_offer, list, false) as TextView).apply {
            this.text = text
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            setOnClickListener { onClick() }
        }
}
