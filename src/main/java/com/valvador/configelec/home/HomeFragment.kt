/*
 * Builds the home screen from the application's offer map. There is one tab per Category, and
 * under it the offers that the tab's category and the current country make visible, in ascending
 * sortOrder. Each row's tag and click carry its ProductOfferId. Opening an offer first asks a
 * FirmwarePopupOffer which firmware it needs; if that folder is not on disk, the download popup is
 * shown instead of launching. A launched offer is recorded in LastOffersRepository.
 */
package com.valvador.configelec.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.se.module.sefdfirmwaremanager.activity.FirmwareManagerActivity
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.valvador.ConfigElec.R
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.data.offer.LastOffersRepository
import com.valvador.configelec.offer.Category
import com.valvador.configelec.offer.ProductOfferId
import d8.OfferLauncher
import g8.FirmwarePopupOffer

/**
 * The home: a tab for each offer category, and under it the offers visible for the current country,
 * by sort order, each with its name and icon. A tap opens the offer, or, when the firmware it needs
 * is not on the phone, a popup that leads to the firmware manager.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {

    /**
     * Throws if the fragment is detached or if the application is not a ConfigElecApplication.
     */
    private val app get() = requireActivity().application as ConfigElecApplication

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = view.findViewById<TabLayout>(R.id.categoryTabs)
        // Tabs follow the enum's declaration order, and each tag carries its Category back to the
        // listener.
        Category.values().forEach { tabs.addTab(tabs.newTab().setText(it.labelRes).setTag(it)) }
        // Attached after the tabs are added, so it misses any selection made while they were
        // added; the first list comes from onResume.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showOffers(tab.tag as Category)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun onResume() {
        super.onResume()
        val tabs = requireView().findViewById<TabLayout>(R.id.categoryTabs)
        // Redraws on each return, so a changed country shows. selectedTabPosition is -1 when no
        // tab is selected, so the first tab is used then, and the !! needs at least one tab.
        showOffers(tabs.getTabAt(tabs.selectedTabPosition.coerceAtLeast(0))!!.tag as Category)
    }

    private fun showOffers(category: Category) {
        val list = requireView().findViewById<LinearLayout>(R.id.offerList)
        list.removeAllViews()
        // Each offer decides its own visibility. Ascending sortOrder puts, for example, an offer
        // with 20 before ones with 50 and 60.
        app.offers.entries.filter { it.value.isVisible(category) }.sortedBy { it.value.sortOrder }.forEach { (id, offer) ->
            val row = layoutInflater.inflate(R.layout.item_offer, list, false) as TextView
            row.setText(offer.name)
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(offer.icon, 0, 0, 0)
            row.tag = id
            row.setOnClickListener { openOffer(id) }
            list.addView(row)
        }
    }

    private fun openOffer(id: ProductOfferId) {
        val offer = app.offers.getValue(id)
        // Demo mode is read once here and handed to both the firmware check and the launch.
        val options = bundleOf("demo_mode" to ModuleSingletonMaster.getInstance().isDemoMode)
        // Null for offers without the popup interface, or when the offer skips the check; in that
        // case the offer launches directly.
        val firmware = (offer as? FirmwarePopupOffer)?.firmwareSystemType(options)
        if (firmware != null && !FirmwareManagerUtils.isTargetFirmwareFolderOnDisk(firmware)) {
            // On this path the offer is neither launched nor recorded as the last offer.
            showFirmwarePopup((offer as FirmwarePopupOffer).firmwarePopupStrings, firmware)
            return
        }
        (offer as? OfferLauncher)?.launch(requireActivity(), options)
        // Runs whether or not the offer is an OfferLauncher.
        LastOffersRepository(requireContext()).saveLastOffer(id)
    }

    /** The offer's firmware is not on the phone: Download opens the firmware manager on that system. */
    private fun showFirmwarePopup(strings: FirmwarePopupOffer.PopupStrings, firmware: FirmwareManagerUtils.SystemType) {
        // Cancel has no listener and only closes the dialog. Download sends the firmware's
        // systemType as the target extra, with ACTION_GET_CONTENT.
        AlertDialog.Builder(requireActivity())
            .setTitle(strings.title)
            .setMessage(strings.message)
            .setPositiveButton(strings.download) { _, _ ->
                startActivity(
                    Intent(requireActivity(), FirmwareManagerActivity::class.java)
                        .setAction(Intent.ACTION_GET_CONTENT)
                        .putExtra(FirmwareManagerActivity.KEY_TARGET_FIRMWARE_SYSTEM, firmware.systemType)
                )
            }
            .setNegativeButton(strings.cancel, null)
            .show()
    }
}
