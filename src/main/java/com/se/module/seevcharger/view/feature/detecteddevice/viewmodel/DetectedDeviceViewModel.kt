/*
 * Drives the charger scan and connection for the scan screen. Scan results come straight from the
 * list use case as a StateFlow. Connection results pass through a buffered channel, so each one
 * reaches a single collector once. Creating the view model drops any charger still connected and
 * starts fetching the firmware list; startScan and connect then act on the user's requests.
 */
package com.se.module.seevcharger.view.feature.detecteddevice.viewmodel

import android.bluetooth.BluetoothAdapter
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seevcharger.data.entity.device.DetectedCharger
import com.se.module.seevcharger.data.entity.device.DeviceConnection
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.bluetooth.AssertBluetoothEnabledUseCase
import com.se.module.seevcharger.data.usecases.connection.ConnectAndPreAuthenticateUseCase
import com.se.module.seevcharger.data.usecases.connection.DisconnectUseCase
import com.se.module.seevcharger.data.usecases.connection.GetConnectionUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.firmwareupdate.GetFirmwareListFromCloudUseCase
import com.se.module.seevcharger.data.usecases.location.AssertLocationEnabledUseCase
import com.se.module.seevcharger.data.usecases.scan.GetEvListUseCase
import com.se.module.seevcharger.data.usecases.scan.RestartScanUseCase
import com.se.module.seevcharger.data.usecases.scan.StartScanUseCase
import com.se.module.seevcharger.data.usecases.scan.StopScanUseCase
import com.se.module.seevcharger.infrastructure.AppPermission
import com.se.module.seevcharger.infrastructure.DemoModePermissions
import com.se.module.seevcharger.infrastructure.NormalModePermissions
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData
import com.se.module.seevcharger.view.model.ProductInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The scan screen: finds the chargers in reach and connects the one picked. */
class DetectedDeviceViewModel(
    private val startScanUseCase: StartScanUseCase,
    private val stopScanUseCase: StopScanUseCase,
    private val restartScanUseCase: RestartScanUseCase,
    private val assertBluetoothEnabledUseCase: AssertBluetoothEnabledUseCase,
    private val assertLocationEnabledUseCase: AssertLocationEnabledUseCase,
    private val connectAndPreAuthenticateUseCase: ConnectAndPreAuthenticateUseCase,
    private val disconnectUseCase: DisconnectUseCase,
    private val getConnectionUseCase: GetConnectionUseCase,
    private val moduleSingletonMaster: SeEvChargerModuleData,
    private val getDeviceListUseCase: GetEvListUseCase,
    private val getFirmwareListFromCloudUseCase: GetFirmwareListFromCloudUseCase,
) : ViewModel() {

    /**
     * A getter: each read calls the use case again rather than keeping one flow.
     */
    val evList: StateFlow<Resource<List<DetectedCharger>>>
        get() = getDeviceListUseCase()

    /**
     * BUFFERED lets send go on without a collector until the buffer fills, and receiveAsFlow hands
     * each result out once, with no replay to a new collector.
     */
    private val _connectionState = Channel<Resource<ProductInfo>>(Channel.BUFFERED)
    val connectionState: Flow<Resource<ProductInfo>> = _connectionState.receiveAsFlow()

    /** The permissions a scan needs in the current mode. */
    val permission: AppPermission
        get() = if (moduleSingletonMaster.isDemoMode()) DemoModePermissions else NormalModePermissions

    init {
        // Coming back to the scan (the global action) lets the charger linked before go.
        viewModelScope.launch {
            // first() reads only the current connection; any value other than ConnectedDevice
            // leaves it alone.
            if (getConnectionUseCase().first() is DeviceConnection.ConnectedDevice) disconnectUseCase()
        }
        // It runs in viewModelScope, so it is cancelled when the view model is cleared.
        getFirmwareListFromCloudUseCase().launchIn(viewModelScope)
    }

    /**
     * Scans once Bluetooth and location are on (demo mode needs neither); else gives the settings
     * action that turns the missing one on.
     */
    fun startScan(restart: Boolean): String? {
        if (!moduleSingletonMaster.isDemoMode()) {
            // Bluetooth is checked before location: with both off, the first call asks for
            // Bluetooth, and location is asked for only on a later call.
            if (!assertBluetoothEnabledUseCase()) return BluetoothAdapter.ACTION_REQUEST_ENABLE
            if (!assertLocationEnabledUseCase()) return Settings.ACTION_LOCATION_SOURCE_SETTINGS
        }
        if (restart) restartScanUseCase(viewModelScope) else startScanUseCase(viewModelScope)
        // Null tells the caller that nothing needs turning on.
        return null
    }

    /**
     * The latest connection attempt; null until the first pick.
     */
    private var connecting: Job? = null

    /** A later pick ends the earlier attempt: its link closes and its result is not sent. */
    fun connect(charger: DetectedCharger) {
        stopScanUseCase()
        // Cancelling before disconnecting keeps the old collector from sending what its flow emits
        // when its link closes.
        connecting?.cancel()
        disconnectUseCase()
        connecting = viewModelScope.launch {
            // Every state of the attempt, from loading to success or error, goes to the channel in
            // order.
            connectAndPreAuthenticateUseCase(charger).collect { _connectionState.send(it) }
        }
    }
}
