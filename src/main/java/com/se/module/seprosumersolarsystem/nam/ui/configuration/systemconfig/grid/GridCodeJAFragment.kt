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
        val step = requireArguments().getParcelable<NextStepResponse>("nextStepResponse")!!
        val ja = CheckBox(requireContext()).apply { id = android.R.id.checkbox; setText(R.string.seprosumersolarsystem_ja) }
        val next = Button(requireContext()).apply { id = R.id.nextBt; setText(R.string.seprosumersolarsystem_next) }
        next.setOnClickListener {
            gridViewModel.getSystemConfigData(step.stepId, step.stepSequence, JAConfigValues(ja.isChecked.toString()))
        }
        gridViewModel.systemGridCodeResponse.observe(viewLifecycleOwner) {
            if (it is Resource.Error) loadErrorDialog(it.message)
            else findNavController().navigate(SeprosumersolarsystemDirections.actionToCommisioningdashboard())
        }
        return LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(ja); addView(next) }
    }

    override fun onBackPressed() {
        findNavController().navigate(R.id.action_back_commission_dashboard)
    }
}
