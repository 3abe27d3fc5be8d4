package com.se.module.seprosumersolarsystem.nam.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.nam.data.api.GatewayApi
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse
import com.se.module.seprosumersolarsystem.nam.util.NAMModulePreferences
import com.se.module.seprosumersolarsystem.nam.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import retrofit2.Response

/** The gateway session of a screen: the next step, the commissioning lock and logging out. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** The gateway at the address the session stored; without one, each call gives an error naming the setting. */
    protected val api: GatewayApi by lazy {
        GatewayApi.create(checkNotNull(NAMModulePreferences.readString("gateway_url")) {
            getApplication<Application>().getString(R.string.seprosumersolarsystem_no_gateway_address)
        })
    }

    private val _nextStepResponse = MutableLiveData<Resource<NextStepResponse>>()
    val nextStepResponse: LiveData<Resource<NextStepResponse>> = _nextStepResponse

    private val _lockStatusResponse = MutableLiveData<Resource<Void>>()
    val lockStatusResponse: LiveData<Resource<Void>> = _lockStatusResponse

    fun getNextStepData() = call(_nextStepResponse) { api.nextStep() }

    fun requestCommissioningLock() = call(_lockStatusResponse) { api.requestCommissioningLock() }

    /** Ends the session on the gateway; it goes on when the screen that asked is gone. */
    fun logout() {
        val gateway = api
        viewModelScope.launch(Dispatchers.IO + NonCancellable) { toResource { gateway.logout() } }
    }

    protected fun <T> call(target: MutableLiveData<Resource<T>>, request: suspend () -> Response<T>) {
        viewModelScope.launch(Dispatchers.IO) { target.postValue(toResource(request)) }
    }

    /** A body is Success, no body is Empty; an error carries the gateway's "detail" message, or the HTTP one. */
    private suspend fun <T> toResource(request: suspend () -> Response<T>): Resource<T> = try {
        val response = request()
        val body = response.body()
        when {
            !response.isSuccessful -> Resource.Error(response.code(), errorMessage(response))
            body == null -> Resource.Empty
            else -> Resource.Success(body)
        }
    } catch (e: Exception) {
        Resource.Error(0, e.message ?: e.toString())
    }

    private fun errorMessage(response: Response<*>): String {
        val text = response.errorBody()?.string().orEmpty()
        return runCatching { JsonParser.parseString(text).asJsonObject.get("detail").asString }
            .getOrNull() ?: text.ifEmpty { response.message() }
    }
}
