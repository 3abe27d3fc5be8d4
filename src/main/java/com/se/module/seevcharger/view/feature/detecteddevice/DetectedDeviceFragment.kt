/*
 * Lists the chargers a scan finds, connects the one tapped, and moves to the home page when the
 * connection succeeds. Both view model streams, scan results and connection results, are collected
 * only while the fragment is resumed. Each one redraws the list or the action bar's loading mark.
 * A scan needs the mode's permissions first; their answer comes back through
 * onRequestPermissionsResult, which retries the scan when they are granted.
 */
package com.se.module.seevcharger.view.feature.detecteddevice

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.se.module.seevcharger.R
import com.se.module.seevcharger.data.entity.device.DetectedCharger
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.getTAG
import com.se.module.seevcharger.helper.setDefaultBackListener
import com.se.module.seevcharger.helper.showError
import com.se.module.seevcharger.infrastructure.handlePermission
import com.se.module.seevcharger.infrastructure.handlePermissionsResult
import com.se.module.seevcharger.infrastructure.requestPermission
import com.se.module.seevcharger.infrastructure.requestServiceActivation
import com.se.module.seevcharger.view.activity.EVChargerViewModelFactory
import com.se.module.seevcharger.view.feature.detecteddevice.viewmodel.DetectedDeviceViewModel
import com.se.module.seevcharger.view.model.ProductInfo
import com.se.module.seevcharger.view.utils.ui.component.SeEvActionBar
import dagger.hilt.android.AndroidEntryPoint

/** The module's first screen: lists the chargers a scan finds; picking one connects it. */
@AndroidEntryPoint
internal class DetectedDeviceFragment : Fragment(R.layout.seevcharger_fragment_detected_device) {

    private val viewModel by viewModels<DetectedDeviceViewModel> { EVChargerViewModelFactory }

    private val actionBar get() = requireView().findViewById<SeEvActionBar>(R.id.se_ev_action_bar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenResumed suspends collection outside the resumed state, so the handlers run
        // only while the view exists for requireView().
        lifecycleScope.launchWhenResumed {
            viewModel.evList.collect { showEvList(it) }
        }
        lifecycleScope.launchWhenResumed {
            // A result sent while the fragment is paused waits in the channel's buffer. Each
            // result is handled once, so coming back to this screen does not repeat the
            // navigation.
            viewModel.connectionState.collect { processConnectionState(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultBackListener(actionBar)
        view.findViewById<View>(R.id.scan_again).setOnClickListener(DetectedDeviceClickListener(this, 0))
        scan(restart = false)
    }

    /**
     * Both the denied and rationale cases request the permission. Once it is granted, a non-null
     * action from startScan names the settings screen that turns Bluetooth or location on.
     */
    private fun scan(restart: Boolean) = handlePermission(
        viewModel.permission,
        onGranted = { viewModel.startScan(restart)?.let { requestServiceActivation(it) } },
        onDenied = { requestPermission(it) },
        onRationaleNeeded = { requestPermission(it) },
    )

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any grant retries the scan, which checks Bluetooth and location again; both kinds of
        // refusal show the same message.
        handlePermissionsResult(
            requestCode, permissions, grantResults,
            onPermissionGranted = { scan(restart = false) },
            onPermissionDenied = { showError(getTAG(), getString(R.string.seevcharger_permissions_needed)) },
            onPermissionDeniedPermanently = { showError(getTAG(), getString(R.string.seevcharger_permissions_needed)) },
        )
    }

    private fun showEvList(state: Resource<List<DetectedCharger>>) {
        // processConnectionState drives the same mark, so whichever stream emitted last decides
        // it.
        actionBar.setShowLoading(state is Resource.Loading)
        val list = requireView().findViewById<LinearLayout>(R.id.ev_list)
        // The list is rebuilt from scratch on each state: Loading and Error leave it empty, and
        // Success with three chargers gives exactly three rows.
        list.removeAllViews()
        when (state) {
            is Resource.Loading -> {
            }
            is Resource.Success -> state.value.forEach { charger ->
                val row = layoutInflater.inflate(android.R.layout.simple_list_item_1, list, false) as TextView
                row.text = charger.name
                // The tag carries the charger, which onSecondClick casts back to choose what to
                // connect.
                row.tag = charger
                row.setOnClickListener(DetectedDeviceClickListener(this, 1))
                list.addView(row)
            }
            is Resource.Error -> showError(getTAG(), getString(R.string.seevcharger_no_charger_found))
        }
    }

    private fun processConnectionState(state: Resource<ProductInfo>) {
        actionBar.setShowLoading(state is Resource.Loading)
        // Error shows the failure and stays on this screen, so the user can pick another charger.
        when (state) {
            is Resource.Loading -> {
            }
            is Resource.Success -> findNavController().navigate(
                DetectedDeviceFragmentDirections.actionDetectedDeviceFragmentToHomePageFragment(),
            )
            is Resource.Error -> showError(getTAG(), getString(R.string.seevcharger_connection_failed))
        }
    }

    companion object {
        /** "Scan again". */
        @JvmStatic
        fun onFirstClick(fragment: DetectedDeviceFragment, view: View) {
            // restart = true makes startScan use the restart use case; the permission and service
            // checks still run first.
            fragment.scan(restart = true)
        }

        /** A charger of the list. */
        @JvmStatic
        fun onSecondClick(fragment: DetectedDeviceFragment, view: View) {
            fragment.viewModel.connect(view.tag as DetectedCharger)
        }
    }
}
