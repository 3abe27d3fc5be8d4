/*
 * Holds two state flows for the activity's screens: whether a restart was put off, and the
 * progress of a restart request. restart reads the current link once and asks the connected
 * charger to restart. On success, it clears the put-off flag before publishing Success.
 * resetRestartState sets the progress back to NotStarted.
 */
package com.se.module.seevcharger.view.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shared by the screens of the EV charger activity: the "restart later" banner and the restart of
 * the connected charger.
 */
class GenericBannerSharedViewModel(private val masterDeviceManager: MasterDeviceManager) : ViewModel() {

    private val _bannerRestartLaterState =
        MutableStateFlow<BannerRestartLaterState>(BannerRestartLaterState.NotInitialized)
    val bannerRestartLaterState: StateFlow<BannerRestartLaterState> = _bannerRestartLaterState

    /**
     * Reads false both before any choice and after the user chose not to wait. Only the flow tells
     * these two cases apart.
     */
    val restartLaterState: Boolean
        get() = (_bannerRestartLaterState.value as? BannerRestartLaterState.Initialized)?.restartLaterState ?: false

    private val _restartState = MutableStateFlow<BannerRestartState>(BannerRestartState.NotStarted)
    val restartState: StateFlow<BannerRestartState> = _restartState

    fun setRestartLater(restartLater: Boolean) {
        _bannerRestartLaterState.value = BannerRestartLaterState.Initialized(restartLater)
    }

    /** Restarts the connected charger; once it restarts, no restart is pending any more. */
    fun restart() {
        viewModelScope.launch {
            _restartState.value = BannerRestartState.Loading
            val connection = masterDeviceManager.connection.first()
            // With no connected charger, the restart is not attempted, and the state goes straight
            // from Loading to Error. Any exception from the restart stream also counts as Error,
            // including first on a stream that ends empty.
            val restarted = connection is DeviceConnection.ConnectedDevice &&
                runCatching { connection.repositoryAPI.restart().first() }.isSuccess
            if (restarted) setRestartLater(false)
            _restartState.value = if (restarted) BannerRestartState.Success else BannerRestartState.Error
        }
    }

    fun resetRestartState() {
        _restartState.value = BannerRestartState.NotStarted
    }
}
