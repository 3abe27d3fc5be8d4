package com.se.module.seevcharger.data.entity.device

import com.se.module.seevcharger.data.usecases.NoDeviceFoundErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A charger found by a scan: the name it advertises, and the link to its calls. */
interface DetectedCharger {
    val name: String

    /** Opens the link to the charger. */
    fun connect(): EVChargerRepositoryAPI
}

/** The phone's radio that finds the chargers in reach; the flow ends when the scan does. */
fun interface ChargerRadio {
    fun scan(): Flow<DetectedCharger>
}

/**
 * Finds chargers through [radio]: the list is Loading until one is found, then holds the chargers
 * found, or [NoDeviceFoundErrorCause] once a scan ends with none.
 */
class ChargerScanner(private val radio: ChargerRadio) {

    private val _evList = MutableStateFlow<Resource<List<DetectedCharger>>>(Resource.Loading)
    val evList: StateFlow<Resource<List<DetectedCharger>>> = _evList

    private var job: Job? = null

    /** Starts a new scan in [scope], unless one runs. */
    fun start(scope: CoroutineScope) {
        if (job?.isActive == true) return
        _evList.value = Resource.Loading
        job = scope.launch {
            val found = mutableListOf<DetectedCharger>()
            radio.scan().collect {
                found += it
                _evList.value = Resource.Success(found.toList())
            }
            if (found.isEmpty()) _evList.value = Resource.Error(NoDeviceFoundErrorCause)
        }
    }

    fun stop() {
        job?.cancel()
    }
}
