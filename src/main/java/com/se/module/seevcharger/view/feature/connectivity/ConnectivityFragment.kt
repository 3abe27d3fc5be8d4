/*
 * Shows a charger's connectivity summary: the DHCP mode, the embedded modem's on/off value, and a
 * banner asking for a restart. onCreate starts three collectors that run only while the fragment
 * is resumed: this screen's connectivity state, the shared restart-later flag and the shared
 * restart state. onViewCreated then starts the fetch, sets the banner from its current value and
 * wires the row clicks. A fetch result fills the rows; a fetch error leaves the screen. The rows
 * use ConnectivityClickListener, and the companion object holds the handlers that show the restart
 * popup or navigate to a sub-screen.
 */
package com.se.module.seevcharger.view.feature.connectivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.se.module.seevcharger.R
import com.se.module.seevcharger.databinding.SeevchargerFragmentConnectivityBinding
import com.se.module.seevcharger.helper.getRestartWarningDialog
import com.se.module.seevcharger.helper.getTAG
import com.se.module.seevcharger.helper.goBackWithError
import com.se.module.seevcharger.helper.setDefaultBackListener
import com.se.module.seevcharger.helper.showError
import com.se.module.seevcharger.helper.showRestartPopup
import com.se.module.seevcharger.view.activity.BannerRestartLaterState
import com.se.module.seevcharger.view.activity.BannerRestartState
import com.se.module.seevcharger.view.activity.EVChargerViewModelFactory
import com.se.module.seevcharger.view.activity.GenericBannerSharedViewModel
import com.se.module.seevcharger.view.model.ConnectivitySettings
import com.se.module.seevcharger.view.model.EmbeddedModem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ConnectivityFragment : Fragment() {

    private var _binding: SeevchargerFragmentConnectivityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the banner and restart states are shared with other fragments in
     * the same activity.
     */
    private val viewModelGenericBanner by activityViewModels<GenericBannerSharedViewModel>()
    private val viewModel by viewModels<ConnectivityViewModel> { EVChargerViewModelFactory }

    @Suppress("MagicNumber", "MaximumLineLength")
    private fun processRestartState(state: BannerRestartState) {
        // Success and Error both hide the loader and reset the shared restart state after handling
        // it. NotStarted changes nothing.
        when (state) {
            is BannerRestartState.NotStarted -> {
            }
            is BannerRestartState.Loading -> {
                binding.seEvActionBar.setShowLoading(true)
            }
            is BannerRestartState.Success -> {
                binding.seEvActionBar.setShowLoading(false)
                viewModelGenericBanner.resetRestartState()
                getRestartWarningDialog().show()
            }
            is BannerRestartState.Error -> {
                binding.seEvActionBar.setShowLoading(false)
                showError(getTAG(), "Error restarting device")
                viewModelGenericBanner.resetRestartState()
            }
        }
    }

    private fun processScreenState(state: ConnectivityScreenState) {
        when (state) {
            is ConnectivityScreenState.NotStarted -> {
            }
            is ConnectivityScreenState.Loading -> {
                binding.seEvActionBar.setShowLoading(true)
            }
            is ConnectivityScreenState.Success -> {
                // The rows are filled before the loader is hidden.
                updateScreenData(state.connectivitySettings)
                binding.seEvActionBar.setShowLoading(false)
            }
            is ConnectivityScreenState.Error -> {
                binding.seEvActionBar.setShowLoading(false)
                // A failed fetch leaves this screen instead of showing empty rows.
                goBackWithError(getTAG(), "Error on fetching connectivity settings")
            }
        }
    }

    private fun setDhcpState(dhcpEnabled: Boolean, dhcpServerEnabled: Boolean) {
        // dhcpEnabled takes precedence. If both flags are true, the text is "DHCP activated". The
        // DHCP server text appears only when dhcpEnabled is false and dhcpServerEnabled is true.
        // Both false gives "deactivated".
        binding.networkSettings.setValue(
            if (dhcpEnabled) {
                getString(R.string.ev_network_dhcp_activated)
            } else if (dhcpServerEnabled) {
                getString(R.string.seevcharger_connectivity_dhcp_server_activated)
            } else {
                getString(R.string.ev_network_dhcp_deactivated)
            },
        )
    }

    private fun setListener() {
        // Each of the three clickable views gets its own listener, built with this fragment and a
        // distinct index 0, 1 or 2.
        binding.errorBanner.setOnClickListener(ConnectivityClickListener(this, 0))
        binding.networkSettings.setOnClickListener(ConnectivityClickListener(this, 1))
        binding.embeddedModem.setOnClickListener(ConnectivityClickListener(this, 2))
    }

    /**
     * Static handlers that receive the fragment as a parameter. Their view argument is not read.
     */
    companion object {
        @JvmStatic
        fun onFirstClick(fragment: ConnectivityFragment, view: View) {
            fragment.showRestartPopup()
        }

        @JvmStatic
        fun onSecondClick(fragment: ConnectivityFragment, view: View) {
            val action = ConnectivityFragmentDirections
                .actionConnectivityFragmentToNetworkSettingsFragment()
            fragment.findNavController().navigate(action)
        }

        @JvmStatic
        fun onThirdClick(fragment: ConnectivityFragment, view: View) {
            val action = ConnectivityFragmentDirections
                .actionConnectivityFragmentToEmbeddedModemFragment()
            fragment.findNavController().navigate(action)
        }
    }

    private fun setModemState(modemEnabled: Boolean) {
        binding.embeddedModem
            .setValue(
                if (modemEnabled) {
                    getString(R.string.seevcharger_on)
                } else {
                    getString(R.string.seevcharger_off)
                },
            )
    }

    private fun updateScreenData(data: ConnectivitySettings) {
        // The modem row is hidden unless the settings report an embedded modem. Its on/off text is
        // still set either way.
        binding.embeddedModem.isVisible = data.embeddedModem == EmbeddedModem.YES
        setDhcpState(data.dhcpEnabled, data.dhcpServerEnabled)
        setModemState(data.modemEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors live on the fragment's lifecycle, not the view's, so they outlast view
        // recreation. launchWhenResumed suspends them when the fragment is not resumed, so binding
        // is only touched while the view exists.
        lifecycleScope.launchWhenResumed {
            viewModel.connectivityState.collect { state ->
                processScreenState(state)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModelGenericBanner.bannerRestartLaterState
                .collect { state ->
                    if (state is BannerRestartLaterState.Initialized) {
                        // Only an Initialized state changes the banner. Any other state leaves its
                        // visibility as it is.
                        binding.errorBanner.isVisible = state.restartLaterState
                    }
                }
        }
        lifecycleScope.launchWhenResumed {
            viewModelGenericBanner.restartState
                .collect { state ->
                    processRestartState(state)
                }
        }
    }

    /**
     * The layout is inflated without the container, and the binding is stored before its root is
     * returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = SeevchargerFragmentConnectivityBinding.inflate(inflater)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so coming back from a sub-screen fetches the settings
        // again.
        viewModel.fetch()
        setDefaultBackListener(binding.seEvActionBar)
        // Sets the banner from the shared view model's current value, without waiting for the
        // collector, which only runs once the fragment is resumed.
        binding.errorBanner.isVisible = viewModelGenericBanner.restartLaterState
        setListener()
    }
}
