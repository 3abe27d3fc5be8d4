/*
 * Shows one JA checkbox and a Next button for a grid-code step and commits the box's state as the
 * step's value. The commit's outcome arrives on systemGridCodeResponse: anything but an error
 * returns to the commissioning dashboard, a 409 for a missing commissioning lock requests the
 * lock, and lockStatusResponse, once it reports Empty, runs the same commit again. Other errors
 * open a dialog chosen by HTTP code.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.SeprosumersolarsystemDirections
import com.se.module.seprosumersolarsystem.nam.data.model.request.requestconfigmodel.JAConfigValues
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment
import com.se.module.seprosumersolarsystem.nam.util.Resource

/** The grid code's JA step: commits whether its JA settings apply, then returns to the dashboard. */
class GridCodeJAFragment : BaseFragment() {
    private val gridViewModel: GridViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The step is a required argument; without it the !! throws.
        val step = requireArguments().getParcelable<NextStepResponse>("nextStepResponse")!!
        val ja = CheckBox(requireContext()).apply { id = android.R.id.checkbox; setText(R.string.seprosumersolarsystem_ja) }
        val next = Button(requireContext()).apply { id = R.id.nextBt; setText(R.string.seprosumersolarsystem_next) }
        // Kept as a lambda so the button and the lock observer both send the box's state at the
        // time of the call, as "true" or "false".
        val commit = { gridViewModel.getSystemConfigData(step.stepId, step.stepSequence, JAConfigValues(ja.isChecked.toString())) }
        next.setOnClickListener { commit() }
        gridViewModel.systemGridCodeResponse.observe(viewLifecycleOwner) {
            when {
                it !is Resource.Error -> findNavController().navigate(SeprosumersolarsystemDirections.actionToCommisioningdashboard())
                // The missing-lock 409 asks for the lock; once it is granted, the value is committed again.
                it.code == 409 && it.message.equals("requester does not have commissioning lock", ignoreCase = true) ->
                    gridViewModel.requestCommissioningLock()
                else -> loadError(it)
            }
        }
        gridViewModel.lockStatusResponse.observe(viewLifecycleOwner) {
            // A lock error goes to the same dialogs as a commit error.
            if (it is Resource.Empty) commit() else if (it is Resource.Error) loadError(it)
        }
        return LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(ja); addView(next) }
    }

    private fun loadError(error: Resource.Error) = when (error.code) {
        401, 403 -> loadLoginErrorDialog()
        400, 502 -> loadServerErrorDialog(error.message)
        else -> loadErrorDialog(error.message)
    }

    /**
     * Back returns to the dashboard without committing this step.
     */
    override fun onBackPressed() {
        findNavController().navigate(R.id.action_back_commission_dashboard)
    }
}
