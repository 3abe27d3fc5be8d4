/*
 * Commits the values of one step: getCommitValueResponse passes the step's id, sequence and
 * DCPVRequest body to the API's commit through the base class's call, and
 * systemCommitValueResponse exposes the outcome as a read-only Resource.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.dcpv

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.se.module.seprosumersolarsystem.nam.data.model.request.requestconfigmodel.DCPVRequest
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse
import com.se.module.seprosumersolarsystem.nam.ui.BaseViewModel
import com.se.module.seprosumersolarsystem.nam.util.Resource

class DCPVCapacityViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Only this class posts results; observers see the read-only view below.
     */
    private val _systemCommitValueResponse = MutableLiveData<Resource<NextStepResponse>>()
    val systemCommitValueResponse: LiveData<Resource<NextStepResponse>> = _systemCommitValueResponse

    fun getCommitValueResponse(stepId: String, stepSequence: Int, request: DCPVRequest) =
        call(_systemCommitValueResponse) { api.commit(stepId, stepSequence, request) }
}
