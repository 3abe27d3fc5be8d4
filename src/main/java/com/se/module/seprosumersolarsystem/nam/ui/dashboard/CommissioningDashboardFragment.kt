package com.se.module.seprosumersolarsystem.nam.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.SeprosumersolarsystemDirections
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment
import com.se.module.seprosumersolarsystem.nam.ui.BaseViewModel
import com.se.module.seprosumersolarsystem.nam.util.Resource

/**
 * The commissioning dashboard, where the step screens return (the full dashboard with its step list
 * is not in this project): on its first showing it asks the gateway for the next step and opens that
 * step's screen, or the completion screen when no step is left. Back leaves the module.
 */
class CommissioningDashboardFragment : BaseFragment() {
    private val viewModel: BaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.nextStepResponse.observe(this) {
            if (isFragmentDestroyed()) return@observe
            when (it) {
                is Resource.Success -> it.data?.let { step ->
                    when (step.stepId) {
                        "dc-pv-capacity" -> findNavController().navigate(SeprosumersolarsystemDirections.actionToDCPV(step))
                        "ac-pv-capacity" -> findNavController().navigate(SeprosumersolarsystemDirections.actionToACPV(step))
                        "grid-code" -> findNavController().navigate(SeprosumersolarsystemDirections.actionToGridCode(step))
                        "grid-code-ja" -> findNavController().navigate(SeprosumersolarsystemDirections.actionToGridCodeJA(step))
                    }
                }
                is Resource.Empty -> findNavController().navigate(R.id.action_to_commissioning_complete)
                is Resource.Error -> when (it.code) {
                    401, 403 -> loadLoginErrorDialog()
                    else -> loadErrorDialog(it.message)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.nextStepResponse.value == null) viewModel.getNextStepData()
    }

    override fun onBackPressed() {
        requireActivity().finish()
    }
}
