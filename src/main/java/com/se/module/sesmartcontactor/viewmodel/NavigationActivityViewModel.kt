/*
 * Keeps the state of the smart contactor flow in LiveData and starts one collector per repository
 * flow on creation: steps, status, errors, levels and scan results. Collectors run on the injected
 * dispatcher in viewModelScope and publish with postValue, and they stop when the view model is
 * cleared. Reaching READING_SERVER_SETTINGS_DONE starts the settings subscription. Commands either
 * call the repository directly or, when they suspend, launch a coroutine and post the result.
 */
package com.se.module.sesmartcontactor.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.edm.bridge.client.models.OutStates
import com.se.edm.bridge.client.models.SetSchedulingState
import com.se.edm.bridge.client.models.Settings
import com.se.edm.stack.models.ScanResultInformation
import com.se.edm.stack.models.Subscribable
import com.se.edm.stack.models.enums.BleLevels
import com.se.edm.stack.models.enums.BleStatus
import com.se.edm.stack.models.enums.BleSteps
import com.se.edm.stack.tools.BleError
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import com.se.module.sefdfirmwaremanager.utils.getTargetVersionDir
import com.se.module.sesmartcontactor.repositorymanager.IBLEDeviceConnectionRepository
import com.se.module.sesmartcontactor.repositorymanager.RepositoryResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * State of the smart contactor flow: the BLE link (steps, status, errors, signal level), the
 * devices found, and what was read from or sent to the device.
 */
class NavigationActivityViewModel(
    private val context: Context,
    private val dispatcherProvider: CoroutineDispatcher
) : ViewModel(), KoinComponent, Subscribable {
    /**
     * Resolved from Koin lazily, on first access.
     */
    private val repository: IBLEDeviceConnectionRepository by inject()

    val step = MutableLiveData<BleSteps>()
    /**
     * Starts as DISCONNECTED until the stack reports a status.
     */
    val status = MutableLiveData(BleStatus.DISCONNECTED)
    val error = MutableLiveData<BleError>()
    val level = MutableLiveData<BleLevels>()
    val devices = MutableLiveData<List<ScanResultInformation>>(emptyList())
    val settings = MutableLiveData<RepositoryResponse<Settings>>()
    val outStates = MutableLiveData<RepositoryResponse<OutStates>>()
    val firmwareUpdate = MutableLiveData<RepositoryResponse<Unit>>()
    /**
     * The current settings subscription, kept so that a new one can cancel it first.
     */
    private var settingsJob: Job? = null

    init {
        launch {
            repository.subscribeBleSteps().collect { response ->
                val data = (response as? RepositoryResponse.Success)?.data ?: return@collect
                step.postValue(data)
                // Once the stack reports that it finished reading the server settings, a fresh
                // settings subscription is opened, each time this step arrives.
                if (data == BleSteps.READING_SERVER_SETTINGS_DONE) {
                    readSettings()
                }
            }
        }
        launch {
            repository.subscribeBleStatus().collect {
                status.postValue(it)
                // A signal level has no meaning without a link, so it is cleared on disconnection.
                if (it == BleStatus.DISCONNECTED) level.postValue(null)
            }
        }
        launch { repository.subscribeBleErrors().collect(error::postValue) }
        launch { repository.subscribeBleLevels().collect(level::postValue) }
        launch {
            // Devices found so far, local to this collector, so the list lasts as long as the scan
            // collection.
            var found = emptyList<ScanResultInformation>()
            repository.subscribeToScanResults().collect { response ->
                val device = (response as? RepositoryResponse.Success)?.data?.takeIf { it.scanResult != null } ?: return@collect
                val address = device.scanResult?.bleDevice?.macAddress
                // Drops any entry with the same MAC address and appends the new one at the end:
                // found [A(mac1), B(mac2)] plus A' with mac1 gives [B, A']. Entries with a null
                // MAC also replace one another, since null equals null.
                found = found.filter { it.scanResult?.bleDevice?.macAddress != address } + device
                devices.postValue(found)
            }
        }
        // Checks the phone's BLE state once on creation, after all collectors above have been
        // launched.
        repository.checkPhoneBLEState()
    }

    /** Checks the phone's BLE state again (after a permission answer): only a current fault shows. */
    fun checkPhoneState() = repository.checkPhoneBLEState().also { error.value = null }

    /**
     * The previous error is cleared right away while the connection runs in a coroutine; the Job
     * returned is that coroutine.
     */
    fun connectByQrCode(qrCode: String) = launch { repository.connectViaQRCode(qrCode) }.also { error.value = null }

    fun scan(deviceType: String) = repository.scanDevices(deviceType).also { error.value = null }

    /**
     * Clears the last error when a connection is attempted from the scanned list.
     */
    fun connect(device: ScanResultInformation) = repository.connect(device).also { error.value = null }

    fun disconnect() = launch { repository.disconnect() }

    /** Follows the settings as the stack refreshes them, until the next connection. */
    fun readSettings() {
        settingsJob?.cancel()
        // Passes this view model as the Subscribable that the settings subscription is tied to.
        // Every item, Success or Error, is posted as it arrives.
        settingsJob = launch { repository.subscribeServerSettings(this).collect(settings::postValue) }
    }

    /**
     * One read per call; a failure is posted as an Error instead of being thrown.
     */
    fun readOutStates() = launch { outStates.postValue(repository.getOutStates()) }

    /**
     * No result comes back, so outStates changes only through readOutStates.
     */
    fun switchOutput(state: SetSchedulingState) = repository.setOutStates(state)

    fun setAutoMode() = repository.setAutoMode()

    /** Sends the files of the SMARTCT target release that the firmware manager stored. */
    fun updateFirmware() = launch {
        firmwareUpdate.postValue(repository.updateFirmware(FirmwareManagerUtils.SystemType.SMARTCT.getTargetVersionDir()))
    }

    /**
     * Every coroutine of this class starts here, in viewModelScope on the injected dispatcher, so
     * all of them are cancelled when the view model is cleared.
     */
    private fun launch(block: suspend () -> Unit) = viewModelScope.launch(dispatcherProvider) { block() }
}
