/*
 * Collects four DC-coupled PV capacity values and commits them to the server as one step of a
 * step-by-step configuration flow. The step arrives as a navigation argument, and its schema
 * supplies the minimum and maximum for each input field. The Next button is enabled only when all
 * four fields hold text; tapping it sends a DCPVRequest through the view model and shows a
 * progress dialog. Three observers registered in onCreate then take over: a commit result triggers
 * a next-step fetch, the next-step result picks the navigation target, and a granted commissioning
 * lock resubmits the commit. Call order matters: onCreateView creates the binding and dialog,
 * onViewCreated reads the schema and then installs the field filters that need it.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.dcpv

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.viewModels
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.SeprosumersolarsystemDirections
import com.se.module.seprosumersolarsystem.custom.SEInputEditText
import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemFragmentDcPvCapacityBinding
import com.se.module.seprosumersolarsystem.nam.data.model.request.requestconfigmodel.DCPVRequest
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.DCPVSchema
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment
import com.se.module.seprosumersolarsystem.nam.ui.component.dialog.SETProgressDialog
import com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid.GridCodeSelectionFragmentDirections
import com.se.module.seprosumersolarsystem.nam.util.InputFilterMinMax
import com.se.module.seprosumersolarsystem.nam.util.Resource
import com.se.module.seprosumersolarsystem.nam.util.Utility
import com.se.module.seprosumersolarsystem.nam.util.holdsValueInRange
import javax.net.ssl.HttpsURLConnection

/**
 * Requires a nextStepResponse argument whose stepSchema is a DCPVSchema; onViewCreated casts it
 * and throws if it is anything else.
 */
class DCPVCapacityFragment : BaseFragment() {

    private lateinit var binding: SeprosumersolarsystemFragmentDcPvCapacityBinding
    /**
     * The step being filled in; its stepId and stepSequence key the commit request, and it is
     * assigned in onViewCreated from the navigation arguments.
     */
    private lateinit var nextStepResponse: NextStepResponse
    /**
     * Created in onCreateView, shown when Next is tapped, and dismissed by the commit observer and
     * again in onDestroyView.
     */
    private lateinit var progressDialog: SETProgressDialog

    /**
     * Per-field capacity bounds taken from the step schema; they must be assigned before
     * inputFieldHandling runs in onViewCreated, or the lateinit access throws.
     */
    private lateinit var dcpvProperties: DCPVSchema.Properties

    private val args: DCPVCapacityFragmentArgs by navArgs()

    private val dcPvCapacityViewModel: DCPVCapacityViewModel by viewModels()

    /**
     * Edits that InputFilterMinMax rejects against the schema's dcPv1Capacity bounds never reach
     * field 1; every accepted change re-evaluates the Next button.
     */
    private fun dcPv1EditText() {
        binding.dcpv1EdtText.filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                dcpvProperties.dcPv1Capacity.minimum,
                dcpvProperties.dcPv1Capacity.maximum,
                3,
                3
            )
        )

        // A back press from the keyboard is treated like finishing the field, so the value is
        // normalised and focus moves on.
        binding.dcpv1EdtText.onBackPressListener = SEInputEditText.OnBackPressListener { onDcPv1EditorDone() }

        binding.dcpv1EdtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                handleButtonEnable()
            }
        })
    }

    private fun onDcPv1EditorDone() {
        if (!binding.dcpv1EdtText.text.toString().equals("", ignoreCase = true)) {
            binding.dcpv1EdtText.setText(binding.dcpv1EdtText.text.toString().toDouble().toString())
        }
        binding.dcpv2EdtText.requestFocus()
    }

    /**
     * dcPv2Capacity and its minimum and maximum are nullable in the schema and asserted non-null
     * here, so a schema without them throws as soon as the screen starts.
     */
    private fun dcPv2EditText() {
        binding.dcpv2EdtText.filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                dcpvProperties.dcPv2Capacity!!.minimum!!,
                dcpvProperties.dcPv2Capacity!!.maximum!!,
                3,
                3
            )
        )

        binding.dcpv2EdtText.onBackPressListener = SEInputEditText.OnBackPressListener { onDcPv2EditorDone() }

        binding.dcpv2EdtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!binding.dcpv1EdtText.text.toString().equals("", ignoreCase = true)) {
                    binding.dcpv1EdtText.setText(
                        binding.dcpv1EdtText.text.toString().toDouble().toString()
                    )
                }
                handleButtonEnable()
            }
        })
    }

    /**
     * Same normalisation as field 1, then focus moves to field 3.
     */
    private fun onDcPv2EditorDone() {
        if (!binding.dcpv2EdtText.text.toString().equals("", ignoreCase = true)) {
            binding.dcpv2EdtText.setText(binding.dcpv2EdtText.text.toString().toDouble().toString())
        }
        binding.dcpv3EdtText.requestFocus()
    }

    /**
     * Field 3 takes its bounds from dcPv3Capacity, with the same non-null requirement as field 2.
     */
    private fun dcPv3EditText() {
        binding.dcpv3EdtText.filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                dcpvProperties.dcPv3Capacity!!.minimum!!,
                dcpvProperties.dcPv3Capacity!!.maximum!!,
                3,
                3
            )
        )

        binding.dcpv3EdtText.onBackPressListener = SEInputEditText.OnBackPressListener { onDcPv3EditorDone() }

        binding.dcpv3EdtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!binding.dcpv2EdtText.text.toString().equals("", ignoreCase = true)) {
                    binding.dcpv2EdtText.setText(
                        binding.dcpv2EdtText.text.toString().toDouble().toString()
                    )
                }
                handleButtonEnable()
            }
        })
    }

    private fun onDcPv3EditorDone() {
        if (!binding.dcpv3EdtText.text.toString().equals("", ignoreCase = true)) {
            binding.dcpv3EdtText.setText(binding.dcpv3EdtText.text.toString().toDouble().toString())
        }
        binding.dcpv4EdtText.requestFocus()
    }

    /**
     * Field 4 takes its bounds from dcPv4Capacity, with the same non-null requirement.
     */
    private fun dcPv4EditText() {
        binding.dcpv4EdtText.filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                dcpvProperties.dcPv4Capacity!!.minimum!!,
                dcpvProperties.dcPv4Capacity!!.maximum!!,
                3,
                3
            )
        )
        binding.dcpv4EdtText.onBackPressListener = SEInputEditText.OnBackPressListener { onDcPv4EditorDone() }

        binding.dcpv4EdtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!binding.dcpv3EdtText.text.toString().equals("", ignoreCase = true)) {
                    binding.dcpv3EdtText.setText(
                        binding.dcpv3EdtText.text.toString().toDouble().toString()
                    )
                }
                handleButtonEnable()
            }
        })
    }

    /**
     * Field 4 ends the chain, so it clears focus instead of passing it on.
     */
    private fun onDcPv4EditorDone() {
        if (!binding.dcpv4EdtText.text.toString().equals("", ignoreCase = true)) {
            binding.dcpv4EdtText.setText(binding.dcpv4EdtText.text.toString().toDouble().toString())
        }
        binding.dcpv4EdtText.clearFocus()
    }


    /**
     * Next is on only while each field holds a value within its schema bounds. Because setText
     * also fires afterTextChanged, normalising a field re-runs this check.
     */
    private fun handleButtonEnable() {
        binding.nextBt.isEnabled = binding.dcpv1EdtText.holdsValueInRange() &&
                binding.dcpv2EdtText.holdsValueInRange() &&
                binding.dcpv3EdtText.holdsValueInRange() &&
                binding.dcpv4EdtText.holdsValueInRange()
    }

    /**
     * Sends the four raw field strings in field order, keyed by the current step's id and
     * sequence. It also runs from lockStatusResponseObserver after a lock is granted, so the retry
     * re-reads whatever the fields hold at that moment.
     */
    private fun handleNextAction() {
        Utility.logAnalyticsEvent("sscm_dcpv")
        val dcPvRequest = DCPVRequest(
            binding.dcpv1EdtText.text.toString(),
            binding.dcpv2EdtText.text.toString(),
            binding.dcpv3EdtText.text.toString(),
            binding.dcpv4EdtText.text.toString()
        )
        dcPvCapacityViewModel.getCommitValueResponse(
            nextStepResponse.stepId,
            nextStepResponse.stepSequence,
            dcPvRequest
        )
    }


    /**
     * Always goes to the commissioning dashboard through a fixed action, whatever the back stack
     * holds.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        findNavController().navigate(com.se.module.seprosumersolarsystem.R.id.action_back_commission_dashboard)
    }

    private fun helpIconAction() {
        binding.headerLayout.imgHelp.setOnClickListener {
            onHelpIconClick(it)
        }
    }

    /**
     * Logs a help analytics event, then shows the tooltip for a help page path given relative to
     * the help content.
     */
    private fun onHelpIconClick(view: View) {
        Utility.logAnalyticsEvent("sscm_dcpv_help")
        showHelpToolTip(view, "setup/dc-coupled-pv-capacity.htm")
    }

    /**
     * Depends on dcpvProperties, which is why it runs in onViewCreated, after that has
     * assigned it.
     */
    private fun inputFieldHandling() {
        dcPv1EditText()
        dcPv2EditText()
        dcPv3EditText()
        dcPv4EditText()
    }

    /**
     * The request is fired first and the dialog shown after; the commit observer dismisses it when
     * a result arrives.
     */
    private fun onNextButtonClick(view: View) {
        handleNextAction()
        showProgressBar(progressDialog)
    }

    /**
     * Handles the commit result. Success with data, or an Empty result, moves on to fetching the
     * next step. Errors map 401 and 403 to the login dialog, and 400 and 502 to the server error
     * dialog. Any other code shows the generic error dialog, except the 409 lock case described
     * below.
     */
    private val systemCommitValueResponseObserver: Observer<Resource<NextStepResponse>?> =
        Observer { it ->
            if (isFragmentDestroyed()) {
                return@Observer
            }

            // The dialog is dismissed before branching, so every outcome hides it. The lock-retry
            // path later calls handleNextAction without showing the dialog again.
            dismissProgressBar(progressDialog)
            when (it) {
                is Resource.Success -> {
                    // A Success carrying null data does nothing further, and the user stays on
                    // this screen.
                    it.data?.let {
                        dcPvCapacityViewModel.getNextStepData()
                    }
                }

                is Resource.Empty -> {
                    dcPvCapacityViewModel.getNextStepData()
                }

                is Resource.Error -> {
                    when (it.code) {
                        HttpsURLConnection.HTTP_UNAUTHORIZED, HttpsURLConnection.HTTP_FORBIDDEN -> {
                            loadLoginErrorDialog()
                        }

                        HttpsURLConnection.HTTP_BAD_REQUEST, 502 -> {
                            loadServerErrorDialog(it.message)
                        }

                        HttpsURLConnection.HTTP_CONFLICT -> {
                            // Matched as a case-insensitive substring, so a 409 whose message
                            // includes "Requester does not have commissioning lock" requests the
                            // lock. Any other 409 shows the error dialog.
                            if (it.message.contains(
                                    "requester does not have commissioning lock",
                                    true
                                )
                            ) {
                                dcPvCapacityViewModel.requestCommissioningLock()
                            } else {
                                loadErrorDialog(it.message)
                            }
                        }

                        else -> {
                            loadErrorDialog(it.message)
                        }
                    }
                }

                else -> {}
            }
        }

    /**
     * Routes on the next step's id. "ac-pv-capacity" passes the whole response to the AC PV
     * screen. "grid-code", any other id, or an Empty result go to the commissioning dashboard. A
     * Success with null data stays here.
     */
    private val nextStepResponseObserver: Observer<Resource<NextStepResponse>?> =
        Observer { it ->
            if (isFragmentDestroyed()) {
                return@Observer
            }

            when (it) {
                is Resource.Success -> {
                    it.data?.let {
                        when (it.stepId) {
                            "grid-code" -> {
                                findNavController().navigate(SeprosumersolarsystemDirections.actionToCommisioningdashboard())
                            }

                            "ac-pv-capacity" -> {
                                findNavController().navigate(
                                    GridCodeSelectionFragmentDirections.actionToACPV(it)
                                )
                            }

                            else -> {
                                findNavController().navigate(SeprosumersolarsystemDirections.actionToCommisioningdashboard())
                            }
                        }
                    }
                }

                is Resource.Empty -> {
                    findNavController().navigate(SeprosumersolarsystemDirections.actionToCommisioningdashboard())
                }

                is Resource.Error -> {
                    // Same error mapping as the commit observer, but with no special handling for
                    // 409.
                    when (it.code) {
                        HttpsURLConnection.HTTP_UNAUTHORIZED, HttpsURLConnection.HTTP_FORBIDDEN -> {
                            loadLoginErrorDialog()
                        }

                        HttpsURLConnection.HTTP_BAD_REQUEST, 502 -> {
                            loadServerErrorDialog(it.message)
                        }

                        else -> {
                            loadErrorDialog(it.message)
                        }
                    }
                }

                else -> {}
            }
        }

    /**
     * The lock call has no body, so Empty means the lock was granted and the commit is
     * resubmitted. A Success value falls into the empty else branch and is ignored.
     */
    private val lockStatusResponseObserver: Observer<Resource<Void>?> =
        Observer { it ->
            if (isFragmentDestroyed()) {
                return@Observer
            }

            when (it) {
                is Resource.Empty -> {
                    handleNextAction()
                }

                is Resource.Error -> {
                    when (it.code) {
                        HttpsURLConnection.HTTP_UNAUTHORIZED, HttpsURLConnection.HTTP_FORBIDDEN -> {
                            loadLoginErrorDialog()
                        }

                        HttpsURLConnection.HTTP_BAD_REQUEST, 502 -> {
                            loadServerErrorDialog(it.message)
                        }

                        else -> {
                            loadErrorDialog(it.message)
                        }
                    }
                }

                else -> {}
            }
        }

    /**
     * Observers are bound to the fragment's own lifecycle rather than the view's, so they are set
     * up once per fragment instance. The isFragmentDestroyed guard in each observer covers results
     * that arrive late.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dcPvCapacityViewModel.systemCommitValueResponse.observe(
            this,
            systemCommitValueResponseObserver
        )
        dcPvCapacityViewModel.nextStepResponse.observe(
            this,
            nextStepResponseObserver
        )
        dcPvCapacityViewModel.lockStatusResponse.observe(
            this,
            lockStatusResponseObserver
        )


    }

    /**
     * Tears down what the view set up: it dismisses the dialog and returns the window to
     * ADJUST_PAN.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissProgressBar(progressDialog)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroy() {
        super.onDestroy()
        dcPvCapacityViewModel.systemCommitValueResponse.removeObserver(
            systemCommitValueResponseObserver
        )
        dcPvCapacityViewModel.nextStepResponse.removeObserver(
            nextStepResponseObserver
        )
        dcPvCapacityViewModel.lockStatusResponse.removeObserver(
            lockStatusResponseObserver
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, so the layout's root is used as is.
        binding = SeprosumersolarsystemFragmentDcPvCapacityBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        binding.headerHandler = this
        // Resizes the window so the fields and Next stay visible above the keyboard, and asks for
        // the keyboard to appear on entry. onDestroyView undoes this.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        binding.headerLayout.headerTitle.text = context?.getString(R.string.seprosumersolarsystem_installed_capacity_title)
        // Assumes the fragment is attached; a null context throws on the non-null assertion.
        progressDialog = context?.let { SETProgressDialog(it) }!!

        binding.nextBt.setOnClickListener {
            onNextButtonClick(it)
        }
        showHelpIcon.set(true)

        // Wires the header help icon to log an analytics event and show the tooltip for this
        // step's help page.
        helpIconAction()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utility.logScreenChangeEvent(requireActivity(), "DCPVConfigScreen")
        // The argument is asserted non-null, and the schema cast throws a ClassCastException if
        // this step is not a DC PV capacity step.
        nextStepResponse = args.nextStepResponse
        dcpvProperties = (nextStepResponse.stepSchema as DCPVSchema).properties
        inputFieldHandling()
    }
}
