/*
 * Shows a firmware update screen that splits the view model's update list into pending and
 * up-to-date groups. Each group is sorted by its localized label and shown under its own title in
 * one concatenated RecyclerView. onViewCreated wires the auto-update switch, both adapters and an
 * observer on viewModel.updates. Each emission refreshes the lists and may start the next download
 * when auto-upgrade is enabled, not canceled for the session, and Wi-Fi is connected. The
 * singleton's firmwareGlobalModel decides whether the content panel or the no-content panel with
 * its retry button is shown.
 */
package com.se.module.sefdfirmwaremanager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import com.se.module.seesetuptoolkit.dialogs.SetkDialogFragment
import com.se.module.seesetuptoolkit.dialogs.callbacks.OnTwoButtonCallback
import com.se.module.sefdfirmwaremanager.FWMPreferences
import com.se.module.sefdfirmwaremanager.FirmwareManagerAdapter
import com.se.module.sefdfirmwaremanager.FirmwareUpdateModel
import com.se.module.sefdfirmwaremanager.R
import com.se.module.sefdfirmwaremanager.databinding.SefdfirmwaremanagerFragmentFirmwareManagerBinding
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareGlobalModel
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import com.se.module.sefdfirmwaremanager.utils.NetworkUtils
import com.se.module.sefdfirmwaremanager.utils.TextAdapter
import java.text.Collator

class FirmwareManagerFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in both onDestroyView and onDestroy, so the binding never
     * outlives the view.
     */
    private var _binding: SefdfirmwaremanagerFragmentFirmwareManagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Re-read from the singleton on every onResume.
     */
    private var firmwareGlobalModel: FirmwareGlobalModel? = null

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    internal val viewModel: FirmwareManagerViewModel by viewModels()
    /**
     * Assigned at the start of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var preferences: FWMPreferences

    /**
     * Holds updates that are not yet up to date; its callbacks can start a download, cancel one,
     * or open release notes.
     */
    private lateinit var availableUpdatesAdapter: FirmwareManagerAdapter
    /**
     * Holds up-to-date entries; only the release notes callback does anything here.
     */
    private lateinit var doneUpdatesAdapter: FirmwareManagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SefdfirmwaremanagerFragmentFirmwareManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, passing the current model to FirmwareManagerUtils to record
        // firmware files already on disk.
        firmwareGlobalModel = ModuleSingletonFWM.getInstance().firmwareGlobalModel
        FirmwareManagerUtils.setFirmwareGlobalModelFilesAlreadyOnDisk(ModuleSingletonFWM.getInstance().firmwareGlobalModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        preferences = FWMPreferences(requireContext().applicationContext)

        binding.sefwmOnboardingActionBar.addBackClickListener { onBackClick() }
        // The checked state is set before the listener is attached, so restoring it does not write
        // the preference or start a download.
        binding.switchAutoUpdate.isChecked = preferences.isAutoUpgradeFirmwareEnabled()
        binding.switchAutoUpdate.setOnCheckedChangeListener  { _,isChecked->
            if (isChecked) {
                preferences.setAutoUpgradeFirmware(true)
                // Turning the switch on downloads at once only on Wi-Fi; otherwise the observer's
                // own checks decide on a later emission.
                if(NetworkUtils.isWifiNetworkConnected(requireContext().applicationContext))
                    viewModel.downloadNextFirmware();
            } else
                preferences.setAutoUpgradeFirmware(false)
        }

        availableUpdatesAdapter = FirmwareManagerAdapter(preferences.getCurrentLanguage(), object : FirmwareManagerAdapter.ClickListeners {
            override fun onCancelUpdateClick(model: FirmwareUpdateModel) {
                SetkDialogFragment.instanceTwoButton(
                    getString(R.string.pop_up_download_manager_cancel_title),
                    getString(R.string.pop_up_download_manager_cancel_body),
                    getString(R.string.confirm_dialog),
                    getString(R.string.cancel_dialog),
                    object : OnTwoButtonCallback {
                        override fun buttonAcceptPressed() {
                            viewModel.cancelDownload(model)

                            // Cancelled firmware should not start retrying automatically for the current session
                            preferences.setAutoUpgradeCanceledForSession(true)
                        }

                        override fun buttonCancelPressed() {}
                        override fun onBackPressed() {}
                    }
                ).show(parentFragmentManager, null)
            }

            override fun onUpdateClick(model: FirmwareUpdateModel) = viewModel.download(model)

            override fun onReleaseNotesClick(model: FirmwareUpdateModel) {
                // The model's systemType is the navigation argument, so release notes open for
                // that system.
                NavHostFragment.findNavController(this@FirmwareManagerFragment).navigate(
                    FirmwareManagerFragmentDirections
                        .actionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment(model.systemType)
                )
            }
        })
        doneUpdatesAdapter = FirmwareManagerAdapter(preferences.getCurrentLanguage(), object : FirmwareManagerAdapter.ClickListeners {
            override fun onCancelUpdateClick(model: FirmwareUpdateModel) { /* no-op */ }

            override fun onUpdateClick(model: FirmwareUpdateModel) { /* no-op */ }

            override fun onReleaseNotesClick(model: FirmwareUpdateModel) {
                NavHostFragment.findNavController(this@FirmwareManagerFragment).navigate(
                    FirmwareManagerFragmentDirections
                        .actionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment(model.systemType)
                )
            }
        })
        val updatesAvailableTitleAdapter = TextAdapter(getString(R.string.fwm_update_available))
        val updatesDoneTitleAdapter = TextAdapter(getString(R.string.fwm_updated_recently))

        // Adapter order sets screen order: available title, available rows, recently updated
        // title, recently updated rows.
        binding.recyclerView.adapter = ConcatAdapter(
            updatesAvailableTitleAdapter,
            availableUpdatesAdapter,
            updatesDoneTitleAdapter,
            doneUpdatesAdapter
        )

        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        viewModel.updates.observe(viewLifecycleOwner) { updates ->
            if (updates == null) return@observe

            // Collator follows the default locale, and each label resource id is resolved with
            // getString before comparing, so rows sort by their displayed text.
            val collator = Collator.getInstance()
            val updatesAvailable = updates
                .filterNot { it.isUpToDate }
                .sortedWith { o1, o2 -> collator.compare(getString(o1.label), getString(o2.label)) }
            val updatesDone = updates
                .filter { it.isUpToDate }
                .sortedWith { o1, o2 -> collator.compare(getString(o1.label), getString(o2.label)) }
            // This also hides the spinner and shows the retry button again, so a pending retry
            // ends once new data arrives.
            updateViewVisibility()
            // A heading shows only when its group has rows; if everything is up to date, only the
            // recently updated heading and its rows appear.
            updatesAvailableTitleAdapter.isVisible = updatesAvailable.isNotEmpty()
            availableUpdatesAdapter.submitList(updatesAvailable)
            updatesDoneTitleAdapter.isVisible = updatesDone.isNotEmpty()
            doneUpdatesAdapter.submitList(updatesDone)

            // All four checks must pass. Because this runs on every emission, each change in the
            // update list can chain into downloading the next firmware.
            if(!viewModel.automaticUpdatesCanceledForSession) {
                if(preferences.isAutoUpgradeFirmwareEnabled()) {
                    if (!preferences.isAutoUpgradeCanceledForSession()){
                        if (NetworkUtils.isWifiNetworkConnected(requireContext().applicationContext)) {
                            viewModel.downloadNextFirmware();
                        }
                    }
                }
            }
        }

        // The spinner replaces the retry button until the refetch leads to a new emission, which
        // calls updateViewVisibility.
        binding.btFwRetry.setOnClickListener {
            binding.progressCircular.visibility = View.VISIBLE
            binding.btFwRetry.visibility = View.GONE

            // The callback tells the view model to refresh its live data once the singleton has
            // refetched the firmware data.
            ModuleSingletonFWM.getInstance().retryFirmwaresDatas { viewModel.updateFirmwareLiveData() }
        }
        // Sets the initial panels before the observer delivers any data.
        updateViewVisibility()
    }

    /**
     * Goes through the activity's dispatcher, so any registered back callbacks run as they would
     * for the system back button.
     */
    private fun onBackClick() =
        requireActivity().onBackPressedDispatcher.onBackPressed()

    private fun updateViewVisibility() {
        // Only a null systems value counts as no content; a non-null empty list still shows the
        // content panel.
        var noSystems = ModuleSingletonFWM.getInstance().firmwareGlobalModel.systems == null
        binding.llContent.visibility = if (noSystems) View.GONE else View.VISIBLE
        binding.llNoContent.visibility = if (noSystems) View.VISIBLE else View.GONE
        binding.progressCircular.visibility = View.GONE
        binding.btFwRetry.visibility = View.VISIBLE
    }

}
