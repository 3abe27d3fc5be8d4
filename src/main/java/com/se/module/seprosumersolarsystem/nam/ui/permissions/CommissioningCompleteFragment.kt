/*
 * Shows the commissioning-complete screen: it inflates its binding, sets the header title, and
 * wires the go-back button and the help icon. The go-back button ends the session rather than
 * returning to an earlier step: it calls logout on the shared base view model, clears module
 * preferences, then finishes the host activity. The help icon logs an analytics event and opens a
 * tooltip for a help page path. onViewCreated records the screen change for analytics.
 */
package com.se.module.seprosumersolarsystem.nam.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemCommissioningCompleteFragmentBinding
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment
import com.se.module.seprosumersolarsystem.nam.util.NAMModulePreferences
import com.se.module.seprosumersolarsystem.nam.util.Utility

class CommissioningCompleteFragment : BaseFragment() {
    override fun onBackPressed() {
        super.onBackPressed()
    }

    private lateinit var binding: SeprosumersolarsystemCommissioningCompleteFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before helpIconAction runs below, because that method reads
        // binding.headerLayout and the lateinit field would throw if it were still unset.
        binding = SeprosumersolarsystemCommissioningCompleteFragmentBinding.inflate(
            LayoutInflater.from(context)
        )
        // The layout binding gets this fragment as its header handler variable.
        binding.headerHandler = this
        binding.headerLayout.headerTitle.text =
            context?.getString(R.string.seprosumersolarsystem_commissioning_complete)
        binding.goBackBT.setOnClickListener { backToHome() }
        hideBackIcon.set(true)
        showHelpIcon.set(true)
        helpIconAction()
        return binding.root
    }

    private fun helpIconAction() {
        binding.headerLayout.imgHelp.setOnClickListener {
            Utility.logAnalyticsEvent("sscm_disconnection_help")
            showHelpToolTip(
                it,
                "setup/system_successfully_commissioned.htm"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utility.logScreenChangeEvent(requireActivity(), "CommissioningCompleteScreen")
    }

    /**
     * Logout runs first, then the stored module preferences are cleared, then the activity closes.
     * If the fragment is already detached, activity is null and finish is skipped.
     */
    private fun backToHome() {
        baseViewModel.logout()
        NAMModulePreferences.removeData()
        activity?.finish()
    }
}
