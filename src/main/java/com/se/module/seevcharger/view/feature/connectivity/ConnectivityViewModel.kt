/*
 * Loads connectivity settings through the use case and exposes progress as a read-only state flow;
 * fetch collects the use case's flow in the view model scope and maps each emitted resource to the
 * matching screen state.
 */
package com.se.module.seevcharger.view.feature.connectivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.evapiusecase.connectivity.GetConnectivitySettingsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ConnectivityViewModel(
    private val getConnectivitySettingsUseCase: GetConnectivitySettingsUseCase
) : ViewModel() {

    /**
     * Starts at NotStarted so observers get a value before fetch is first called.
     */
    private val _state = MutableStateFlow<ConnectivityScreenState>(ConnectivityScreenState.NotStarted)
    val connectivityState: StateFlow<ConnectivityScreenState> = _state

    fun fetch() {
        viewModelScope.launch {
            // This when has no else branch, so it compiles only because these three cases cover
            // every Resource.
            getConnectivitySettingsUseCase().collect { resource ->
                _state.value = when(resource) {
                    is Resource.Error -> ConnectivityScreenState.Error(
                        cause = resource.cause
                    )
                    is Resource.Loading -> ConnectivityScreenState.Loading
                    is Resource.Success -> ConnectivityScreenState.Success(
                        connectivitySettings = resource.value
                    )
                }
            }
        }
    }
}
