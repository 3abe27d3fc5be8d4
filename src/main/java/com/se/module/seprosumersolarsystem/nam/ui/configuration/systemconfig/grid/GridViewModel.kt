/*
 * Commits a grid-code step's values: getSystemConfigData sends the step's id, sequence and values
 * to the API's commit through the base class's call, and the outcome lands in
 * systemGridCodeResponse, which GridCodeJAFragment observes.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.se.module.seprosumersolarsystem.nam.data.model.request.requestconfigmodel.SystemConfigValues
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse
import com.se.module.seprosumersolarsystem.nam.ui.BaseViewModel
import com.se.module.seprosumersolarsystem.nam.util.Resource

class GridViewModel(application: Application) : BaseViewModel(application) {
    private val _systemGridCodeResponse = MutableLiveData<Resource<NextStepResponse>>()
    val systemGridCodeResponse: LiveData<Resource<NextStepResponse>> = _systemGridCodeResponse

    /**
     * Takes any SystemConfigValues, so the JA step passes its JAConfigValues here.
     */
    fun getSystemConfigData(stepId: String, stepSequence: Int, values: SystemConfigValues) =
        call(_systemGridCodeResponse) { api.commit(stepId, stepSequence, values) }
}
