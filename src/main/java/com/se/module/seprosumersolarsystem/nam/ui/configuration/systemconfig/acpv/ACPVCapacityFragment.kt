/*
 * Collects the AC-coupled PV capacity for one commissioning step, commits it through the view
 * model, and then opens the commissioning dashboard. Control runs from the Next button to
 * handleNextAction, which commits the value. The commit observer then requests the next step, and
 * the next-step observer navigates. If the commit is rejected for a missing commissioning lock, a
 * lock is requested, and the lock observer repeats handleNextAction. nextStepResponse and
 * stepSchema come from the navigation arguments in onViewCreated and must be set before the commit
 * or the input filter is used.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.acpv

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemFragmentAcPvCapacityBinding
import com.se.module.seprosumersolarsystem.nam.data.model.request.requestconfigmodel.ACPVRequest
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.ACPVSchema
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment
import com.se.module.seprosumersolarsystem.nam.ui.component.dialog.SETProgressDialog
import com.se.module.seprosumersolarsystem.nam.util.InputFilterMinMax
import com.se.module.seprosumersolarsystem.nam.util.Resource
import com.se.module.seprosumersolarsystem.nam.util.Utility
import com.se.module.seprosumersolarsystem.nam.util.holdsValueInRange

class ACPVCapacityFragment : BaseFragment() {
    private lateinit var binding: SeprosumersolarsystemFragmentAcPvCapacityBinding
    private val args: ACPVCapacityFragmentArgs by navArgs()
    private val acPvCapacityViewModel: ACPVCapacityViewModel by viewModels()
    private lateinit var nextStepResponse: NextStepResponse
    private lateinit var stepSchema: ACPVSchema
    private var progressDialog: SETProgressDialog? = null
    /**
     * An Empty lock result repeats the commit with whatever text the field holds at that moment; a
     * Success result changes nothing on screen.
     */
    private val lockStatusResponseObserver : (Resource<Void>) -> Unit = {
        if(!isFragmentDestroyed()) {
            when (it) {
                is Resource.Empty -> handleNextAction()
                is Resource.Success -> {}
                is Resource.Error -> {
                    // Error codes map the same way in all three observers: 401 and 403 show the
                    // login dialog, 400 and 502 show the server dialog with the message, and any
                    // other code shows the generic error dialog.
                    when (it.code) {
                        401, 403 -> loadLoginErrorDialog()

                        400, 502  -> loadServerErrorDialog(it.message)

                        else -> loadErrorDialog(it.message)
                    }
                }
            }
        }
    }

    private val nextStepResponseObserver : (Resource<NextStepResponse>) -> Unit = {
        if(!isFragmentDestroyed()) {
            when (it) {
                is Resource.Success -> {
                    // A Success with null data leaves the user on this screen, while Empty
                    // navigates just as a non-null Success does.
                    if (it.data != null) {
                        findNavController().navigate(ACPVCapacityFragmentDirections.actionToCommisioningdashboard())
                    }
                }

                is Resource.Empty -> {
                    findNavController().navigate(ACPVCapacityFragmentDirections.actionToCommisioningdashboard())
                }

                is Resource.Error -> {
                    when (it.code) {
                        401, 403 -> loadLoginErrorDialog()

                        400, 502  -> loadServerErrorDialog(it.message)

                        else -> loadErrorDialog(it.message)
                    }

                }
            }
        }

    }

    private val systemCommitValueResponseObserver  : (Resource<NextStepResponse>) -> Unit = {
        if(!isFragmentDestroyed()) {
            // The dialog is dismissed before branching, so it closes on every outcome, including
            // errors and the lock retry path.
            dismissProgressBar(progressDialog)
            when (it) {
                is Resource.Success -> {
                    // A Success with null data ends the flow here, and no next step is requested.
                    if (it.data != null)
                        acPvCapacityViewModel.getNextStepData()
                }
                is Resource.Empty -> acPvCapacityViewModel.getNextStepData()
                is Resource.Error -> {
                    when(it.code){
                        401, 403 -> loadLoginErrorDialog()

                        400, 502  -> loadServerErrorDialog(it.message)

                        // A missing commissioning lock is requested again; the commit continues once it is granted
                        409 -> {
                            // The message is compared ignoring case; a 409 with any other message
                            // shows it in the generic error dialog.
                            if(it.message.equals("requester does not have commissioning lock",true)){
                                acPvCapacityViewModel.requestCommissioningLock()
                            }else{
                                loadErrorDialog(it.message)
                            }
                        }

                        else -> loadErrorDialog(it.message)
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment itself as lifecycle owner, and onDestroy removes them
        // explicitly.
        acPvCapacityViewModel.systemCommitValueResponse.observe(this,systemCommitValueResponseObserver)
        acPvCapacityViewModel.nextStepResponse.observe(this,nextStepResponseObserver)
        acPvCapacityViewModel.lockStatusResponse.observe(this,lockStatusResponseObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeprosumersolarsystemFragmentAcPvCapacityBinding.inflate(LayoutInflater.from(context))
        binding.headerHandler = this
        binding.headerLayout.headerTitle.text =
            context?.getString(R.string.seprosumersolarsystem_installed_capacity_title)
        // The !! throws if the fragment has no context at this point.
        progressDialog = context?.let { SETProgressDialog(it) }!!
        binding.nextBt.setOnClickListener {
            handleNextAction()
            // The commit is started before the dialog is shown; the commit observer dismisses it
            // when a result arrives.
            showProgressBar(progressDialog)
        }
        showHelpIcon.set(true)

        helpIconAction()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utility.logScreenChangeEvent(requireActivity(), "ACPVConfigScreen")
        nextStepResponse = args.nextStepResponse
        // The cast throws if the step schema carried in the arguments is not an ACPVSchema.
        stepSchema = nextStepResponse.stepSchema as ACPVSchema
        inputFieldHandling()
    }

    private fun handleNextAction() {
        Utility.logAnalyticsEvent("sscm_acpv")
        val stepId = nextStepResponse.stepId
        val stepSequence = nextStepResponse.stepSequence
        // The raw field text is sent as typed, without the decimal normalisation done on back
        // press.
        val acPVCapacity = binding.edtText.text.toString()
        acPvCapacityViewModel.getCommitValueResponse(
            stepId,
            stepSequence,
            ACPVRequest(acPVCapacity)
        )
    }

    private fun helpIconAction() {
        binding.headerLayout.imgHelp.setOnClickListener {
            Utility.logAnalyticsEvent("sscm_acpv_help")
            showHelpToolTip(it, "setup/ac-coupled-pv-capacity.htm")
        }
    }

    // Normalizes the entered capacity to its decimal form and leaves the field
    private fun acPvEdtText(){
        // Parsing to Double and back yields the decimal form, for example "5" becomes "5.0" and
        // "12.500" becomes "12.5"; an empty field is left untouched.
        if (!binding.edtText.text.toString().equals("",true)) {
            binding.edtText.setText(
                (binding.edtText.text.toString().toDouble()).toString()
            )
        }
        (binding.edtText as TextView).clearFocus()
    }

    private fun inputFieldHandling() {
        // The minimum and maximum come from the step schema's acPvCapacity property, and the
        // filter replaces any earlier filters on the field.
        binding.edtText.filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                stepSchema.properties.acPvCapacity.minimum,
                stepSchema.properties.acPvCapacity.maximum,
                3,
                3
            )
        )

        // Pressing back inside the field normalises the value and removes focus from the field.
        binding.edtText.onBackPressListener = {
            acPvEdtText()
        }

        (binding.edtText as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Next is enabled only while the field holds a value within the schema bounds.
                binding.nextBt.isEnabled = binding.edtText.holdsValueInRange()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, back always leads to the commissioning dashboard, not to the
        // previous destination.
        findNavController().navigate(R.id.action_back_commission_dashboard)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the progress dialog from outliving the view if no result has
        // arrived yet.
        dismissProgressBar(progressDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        acPvCapacityViewModel.systemCommitValueResponse.removeObserver(systemCommitValueResponseObserver)
        acPvCapacityViewModel.nextStepResponse.removeObserver(nextStepResponseObserver)
        acPvCapacityViewModel.lockStatusResponse.removeObserver(lockStatusResponseObserver)
    }
}
