/*
 * Shows the release notes of firmware updates for one system type, taken from the navigation
 * arguments, as a list. onCreateView inflates the binding. onViewCreated wires back navigation,
 * the system type label and an adapter with click callbacks, then feeds each list from the view
 * model's updates LiveData into the adapter. An update click calls installNewFirmware. A cancel
 * click opens a confirmation dialog. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.se.module.sefdfirmwaremanager.fragment.releasenote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator

import com.se.module.seesetuptoolkit.dialogs.SetkDialogFragment
import com.se.module.seesetuptoolkit.dialogs.callbacks.OnTwoButtonCallback
import com.se.module.sefdfirmwaremanager.FWMPreferences
import com.se.module.sefdfirmwaremanager.FirmwareUpdateModel
import com.se.module.sefdfirmwaremanager.R
import com.se.module.sefdfirmwaremanager.ReleaseNotesAdapter
import com.se.module.sefdfirmwaremanager.databinding.SefdfirmwaremanagerFragmentReleaseNotesBinding
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils

class ReleaseNotesFragment : Fragment() {

    private var _binding: SefdfirmwaremanagerFragmentReleaseNotesBinding? = null
    /**
     * Non-null view of _binding; it throws if read before inflation or after onDestroyView clears
     * it.
     */
    private val binding get() = _binding!!
    private val args: ReleaseNotesFragmentArgs by navArgs()
    lateinit var preferences: FWMPreferences

    private val systemType: String get() = args.systemType

    private lateinit var adapter: ReleaseNotesAdapter

    /**
     * Built lazily on first access with the application context and the navigation argument
     * systemType, so it is first created inside onViewCreated when updates is observed.
     */
    private val viewModel : ReleaseNoteViewModel by viewModels {
        ReleaseNoteViewModelFactory(requireContext().applicationContext, systemType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SefdfirmwaremanagerFragmentReleaseNotesBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, since the fragment itself can outlive
        // its view, for example on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned here because it is lateinit, so any read before onViewCreated throws.
        preferences = FWMPreferences(requireContext().applicationContext)

        with(binding){
            sefwmOnboardingActionBar.addBackClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            releaseNoteSystemType.setText(FirmwareManagerUtils.SystemType.fromString(systemType).getLabel())

            val language = preferences.getCurrentLanguage()
            adapter = ReleaseNotesAdapter(language, object: ReleaseNotesAdapter.ClickListeners{
                override fun onCancelUpdateClick(model: FirmwareUpdateModel) {

                    SetkDialogFragment.instanceTwoButton(
                        getString(R.string.pop_up_download_manager_cancel_title),
                        getString(R.string.pop_up_download_manager_cancel_body),
                        getString(R.string.confirm_dialog),
                        getString(R.string.cancel_dialog),
                        object: OnTwoButtonCallback{
                            override fun buttonAcceptPressed() {
                                // Accepting first records the session-wide auto-upgrade
                                // cancellation, then asks the view model to cancel. Dismissing or
                                // pressing back does nothing.
                                preferences.setAutoUpgradeCanceledForSession(true)
                                viewModel.cancelFirmwareUpdate()
                            }

                            override fun buttonCancelPressed() {}
                            override fun onBackPressed() {}
                        }
                    )
                        .show(parentFragmentManager, null)
                }
                override fun onUpdateClick(model: FirmwareUpdateModel) {
                    viewModel.installNewFirmware(model)
                }
            })
            releaseNotesRecycler.adapter = adapter
            (releaseNotesRecycler.itemAnimator as? SimpleItemAnimator)?.let {
                // Turns off the change animation, so rows whose content changes are redrawn in
                // place without the default cross-fade.
                it.supportsChangeAnimations = false
            }
            // Tied to viewLifecycleOwner, so emissions stop after the view is destroyed and the
            // adapter is never fed for a dead view. Each emission hands the whole list to the
            // adapter.
            viewModel.updates.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
        }
    }


}
