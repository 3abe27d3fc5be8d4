/*
 * Lets the user pick a grid code from the list carried by the incoming step and submits it as the
 * current configuration step. Clicking an item enables Next. If the item is IEEE 1547 - 2018 and
 * the Battery preference is true, a yes/no/cancel bottom sheet also opens; its Yes or No answer
 * sets isClickedNo and submits at once. GridViewModel sends each request, and three LiveData
 * observers chain the replies: a commit reply fetches the next step, a next-step reply opens the
 * JA screen or, after No, submits JAConfigValues("false") for that step, and a lost commissioning
 * lock is requested again before the grid code is resent. Observers are attached in onCreate,
 * removed in onDestroy, and each returns early once isFragmentDestroyed() is true.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemFragmentGridCodeSelectionBinding
import com.se.module.seprosumersolarsystem.nam.data.model.request.requestconfigmodel.GridConfigValues
import com.se.module.seprosumersolarsystem.nam.data.model.request.requestconfigmodel.JAConfigValues
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.GridCodeSchema
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment
import com.se.module.seprosumersolarsystem.nam.ui.component.dialog.SETProgressDialog
import com.se.module.seprosumersolarsystem.nam.ui.configuration.listener.ItemClickListener
import com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.configselection.SystemConfigurationFragmentDirections
import com.se.module.seprosumersolarsystem.nam.util.NAMModulePreferences
import com.se.module.seprosumersolarsystem.nam.util.Resource
import com.se.module.seprosumersolarsystem.nam.util.Utility

class GridCodeSelectionFragment : BaseFragment(), ItemClickListener {

    private lateinit var binding: SeprosumersolarsystemFragmentGridCodeSelectionBinding
    private var adapter: GridAdapter? = null
    private val gridViewModel: GridViewModel by viewModels()
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set only by the bottom sheet's No and Yes buttons and read by checkGridType; it stays false
     * when Next is used without the sheet, so the JA screen is shown.
     */
    private var isClickedNo = false

    /**
     * Receives the reply to requestCommissioningLock; Empty means the lock was granted, so the
     * grid code is submitted again, while Success is ignored.
     */
    private val lockStatusResponseObserver: (Resource<Void>) -> Unit = lockStatusResponseObserver@{ response ->
        if (isFragmentDestroyed()) {
            return@lockStatusResponseObserver
        }
        when (response) {
            is Resource.Empty -> handleNextAction()
            is Resource.Error -> {
                val code = response.code
                // The same mapping is used in every observer: 401 and 403 open the login dialog,
                // 400 and 502 open the server error dialog with the message, and any other code
                // opens the generic error dialog.
                when {
                    code == 401 || code == 403 -> loadLoginErrorDialog()
                    code == 400 || code == 502 -> loadServerErrorDialog(response.message)
                    else -> loadErrorDialog(response.message)
                }
            }

            else -> {}
        }
    }

    private val args: GridCodeSelectionFragmentArgs by navArgs()
    /**
     * Filled in onViewCreated from the step schema's enum; the adapter shows exactly these values.
     */
    private lateinit var gridEnumList: MutableList<String>
    /**
     * Null until onItemClick; handleNextAction sends it as it stands.
     */
    private var selectedGridValue: String? = null
    private lateinit var progressDialog: SETProgressDialog

    private val nextStepResponseObserver: (Resource<NextStepResponse>) -> Unit = nextStepResponseObserver@{ response ->
        if (isFragmentDestroyed()) {
            return@nextStepResponseObserver
        }
        // Success goes on to checkGridType; Empty means there is no further step, so the flow
        // leaves for the commissioning dashboard.
        when (response) {
            is Resource.Success -> {
                // Replaces the held step, so a later handleNextAction targets this step's id and
                // sequence; the !! throws if Success carries no data.
                nextStepResponse = response.data!!
                checkGridType(nextStepResponse)
            }


            is Resource.Empty -> findNavController().navigate(
                SystemConfigurationFragmentDirections.actionToCommisioningdashboard()
            )

            is Resource.Error -> {
                val code = response.code
                when {
                    code == 401 || code == 403 -> loadLoginErrorDialog()
                    code == 400 || code == 502 -> loadServerErrorDialog(response.message)
                    else -> loadErrorDialog(response.message)
                }
            }
        }
    }

    private lateinit var nextStepResponse: NextStepResponse

    private val systemCommitValueResponseObserver: (Resource<NextStepResponse>) -> Unit =
        systemCommitValueResponseObserver@{ response ->
            if (isFragmentDestroyed()) {
                return@systemCommitValueResponseObserver
            }
            // Dismissed before branching, so the spinner started by Next closes on every reply,
            // errors included.
            dismissProgressBar(progressDialog)
            when (response) {
                is Resource.Empty,
                is Resource.Success -> {
                    // A Success without data stops here and fetches no next step; Empty still
                    // proceeds.
                    if (response is Resource.Success && response.data == null) {
                        return@systemCommitValueResponseObserver
                    }
                    // The reply arrives in nextStepResponseObserver.
                    gridViewModel.getNextStepData()
                }

                is Resource.Error -> {
                    val code = response.code
                    when {
                        code == 401 || code == 403 -> loadLoginErrorDialog()
                        code == 400 || code == 502 -> loadServerErrorDialog(response.message)
                        // A 409 with this message, compared ignoring case, means the lock was
                        // lost: the lock is requested and lockStatusResponseObserver resubmits. A
                        // 409 with any other message falls to the generic dialog.
                        code == 409 && response.message.equals(
                            "requester does not have commissioning lock",
                            ignoreCase = true
                        ) -> {
                            gridViewModel.requestCommissioningLock()
                        }

                        else -> loadErrorDialog(response.message)
                    }
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, not viewLifecycleOwner, so these observers
        // outlive the view; onDestroy removes them.
        gridViewModel.systemGridCodeResponse.observe(
            this,
            systemCommitValueResponseObserver
        )
        gridViewModel.nextStepResponse.observe(this, nextStepResponseObserver)
        gridViewModel.lockStatusResponse.observe(this, lockStatusResponseObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SeprosumersolarsystemFragmentGridCodeSelectionBinding.inflate(
            LayoutInflater.from(context)
        )
        binding.headerHandler = this
        binding.headerLayout.headerTitle.text =
            context?.getString(R.string.seprosumersolarsystem_utility_settings)
        // The !! throws if the fragment has no context at this point.
        progressDialog = context?.let { SETProgressDialog(it) }!!
        // The request is sent before the spinner is shown; the commit observer dismisses the
        // spinner on its reply.
        binding.nextBt.setOnClickListener {
            handleNextAction()
            showProgressBar(progressDialog)
        }
        getShowHelpIcon().set(true)
        helpIconAction()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a spinner still showing when the view is torn down before a reply arrives.
        dismissProgressBar(progressDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        gridViewModel.systemGridCodeResponse.removeObserver(
            systemCommitValueResponseObserver
        )
        gridViewModel.nextStepResponse.removeObserver(nextStepResponseObserver)
        gridViewModel.lockStatusResponse.removeObserver(lockStatusResponseObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utility.logScreenChangeEvent(requireActivity(), "GridCodeConfigScreen")
        // The navigation argument is the step being configured; the cast assumes its schema is a
        // GridCodeSchema and throws for any other schema.
        nextStepResponse = args.nextStepResponse
        gridEnumList =
            (nextStepResponse.stepSchema as GridCodeSchema).properties.gridCode.enum

        displayGridSchemaData()
    }

    /**
     * Without a No answer, the new step goes to the JA screen. After No, that step is answered
     * with JAConfigValues("false") directly, and its commit reply fetches the next step again
     * through the commit observer.
     */
    private fun checkGridType(nextStepResponse: NextStepResponse) {
        if (!isClickedNo) {
            findNavController().navigate(
                GridCodeSelectionFragmentDirections.actionToGridCodeJA(
                    nextStepResponse
                )
            )
        } else {
            gridViewModel.getSystemConfigData(
                nextStepResponse.stepId, nextStepResponse.stepSequence, JAConfigValues("false")
            )
        }
    }

    private fun displayGridSchemaData() {
    if(isFragmentDestroyed()){
        return
    }
    // Each call builds a new adapter with the enum texts from Utility; the cancel button relies on
    // this to replace the current adapter.
    activity?.let { hostActivity ->
            val enumTextModelArrayList = Utility.getEnumText(hostActivity)
            adapter = GridAdapter(gridEnumList, enumTextModelArrayList, this)
            binding.recyclerGrid.adapter = adapter
        }
    }

    /**
     * Sends the step and selection held at call time; it is called from Next, from both bottom
     * sheet answers and from the lock retry.
     */
    private fun handleNextAction() {
        Utility.logAnalyticsEvent("sscm_gridecode")
        gridViewModel.getSystemConfigData(
            nextStepResponse.stepId,
            nextStepResponse.stepSequence,
            GridConfigValues(selectedGridValue)
        )
    }

    override fun onItemClick(item: String) {
        // The adapter is given this fragment as its listener, so clicking an item lands here.
        selectedGridValue = item
        binding.nextBt.isEnabled = true
        handleSelectedGridType()
    }

    /**
     * The name check ignores case; because of == true, a false or null Battery value skips the
     * sheet.
     */
    private fun handleSelectedGridType() {
        if (selectedGridValue.equals("IEEE 1547 - 2018", ignoreCase = true)
            && NAMModulePreferences.readBoolean("Battery") == true
        ) {
            showBottomSheetDialog()
        }
    }

    private fun helpIconAction() {
        binding.headerLayout.imgHelp.setOnClickListener {
            Utility.logAnalyticsEvent("sscm_gridecode_help")
            showHelpToolTip(it, "setup/utility_settings.htm")
        }
    }

    private fun showBottomSheetDialog() {
        // The null check stops a second sheet from stacking; every button clears the field, so the
        // next matching click builds a new sheet.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val window = layoutInflater.inflate(R.layout.seprosumersolarsystem_confirm_california_dialog, null)
            bottomSheetDialog!!.setContentView(window)
            bottomSheetDialog!!.setCanceledOnTouchOutside(false)
            // Neither outside taps nor Back close the sheet, so one of its three buttons must be
            // used.
            bottomSheetDialog!!.setCancelable(false)

            val noButton = window.findViewById<Button>(R.id.noAction)
            val yesButton = window.findViewById<Button>(R.id.yesAction)
            val cancelButton = window.findViewById<Button>(R.id.cancelAction)


            noButton.setOnClickListener {
                bottomSheetDialog!!.dismiss()
                bottomSheetDialog = null
                // No and Yes both submit at once without showing the progress dialog; they differ
                // only in isClickedNo, which checkGridType reads when the next step arrives.
                isClickedNo = true
                handleNextAction()
            }

            yesButton.setOnClickListener {
                bottomSheetDialog!!.dismiss()
                bottomSheetDialog = null
                isClickedNo = false
                handleNextAction()
            }

            cancelButton.setOnClickListener {
                bottomSheetDialog!!.dismiss()
                bottomSheetDialog = null
                // Cancel submits nothing: Next is disabled and the adapter rebuilt, while
                // selectedGridValue keeps the last clicked value.
                binding.nextBt.isEnabled = false
                displayGridSchemaData()
            }

            bottomSheetDialog!!.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, the user is always taken to the commissioning dashboard.
        findNavController().navigate(R.id.action_back_commission_dashboard)
    }
}
