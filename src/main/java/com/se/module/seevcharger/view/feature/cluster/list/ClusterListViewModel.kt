/*
 * Holds the cluster list state in a flow that starts at NotStarted. Calling fetch collects the
 * connected-devices use case in the view model scope and maps each Loading, Error or Success
 * resource onto the matching list state, so observers see the states in emission order.
 */
package com.se.module.seevcharger.view.feature.cluster.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.cluster.GetConnectedDevicesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ClusterListViewModel(
    private val getConnectedDevicesUseCase: GetConnectedDevicesUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow<ClusterListState>(ClusterListState.NotStarted)
    val state: StateFlow<ClusterListState> = _state

    /**
     * Each call launches a new collector, and earlier collectors are not cancelled here.
     */
    fun fetch() {
        viewModelScope.launch {
            getConnectedDevicesUseCase().collect { resource ->
                _state.value = when (resource) {
                    is Resource.Loading -> ClusterListState.Loading
                    is Resource.Error -> ClusterListState.Error(cause = resource.cause)
                    is Resource.Success -> ClusterListState.Success(devices = resource.value)
                }
            }
        }
    }
}
