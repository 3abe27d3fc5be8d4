/*
 * Wraps the EdmServices BLE stack behind an interface the screens can depend on. Stack flows are
 * either passed through or mapped to RepositoryResponse, and calls that need Android get the
 * context held here. Suspending reads go through the response helper, so a thrown exception comes
 * back as a RepositoryResponse.Error instead of escaping. The settings flow turns each failure
 * into an Error item and subscribes again after SETTINGS_REFRESH_MILLIS.
 */
package com.se.module.sesmartcontactor.repositorymanager

import android.content.Context
import com.se.edm.bridge.client.models.OutStates
import com.se.edm.bridge.client.models.SetSchedulingState
import com.se.edm.bridge.client.models.Settings
import com.se.edm.stack.models.ScanResultInformation
import com.se.edm.stack.models.Subscribable
import com.se.edm.stack.models.enums.BleLevels
import com.se.edm.stack.models.enums.BleStatus
import com.se.edm.stack.models.enums.BleSteps
import com.se.edm.stack.tools.BleError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import w8.EdmServices
import java.io.File

/** The smart contactor over BLE, as the screens use it. */
interface IBLEDeviceConnectionRepository {
    /**
     * The link's progress and the devices found are wrapped in RepositoryResponse, while status,
     * errors and signal levels come as plain values.
     */
    fun subscribeBleSteps(): Flow<RepositoryResponse<BleSteps>>
    fun subscribeToScanResults(): Flow<RepositoryResponse<ScanResultInformation>>
    fun subscribeBleStatus(): Flow<BleStatus>
    fun subscribeBleErrors(): Flow<BleError>
    fun subscribeBleLevels(): Flow<BleLevels>
    fun checkPhoneBLEState()
    suspend fun connectViaQRCode(qrCode: String)
    fun scanDevices(deviceType: String)
    fun stopScan()
    fun connect(device: ScanResultInformation)
    suspend fun disconnect()
    fun subscribeServerSettings(subscribable: Subscribable): Flow<RepositoryResponse<Settings>>
    suspend fun getOutStates(): RepositoryResponse<OutStates>
    fun setOutStates(state: SetSchedulingState)
    fun setAutoMode()
    suspend fun updateFirmware(directory: File): RepositoryResponse<Unit>
}

/**
 * Covers the unchecked casts of the mapped step and scan flows to their typed RepositoryResponse
 * flows.
 */
@Suppress("UNCHECKED_CAST")
class BLEDeviceConnectionRepository(private val edmServices: EdmServices, private val context: Context) :
    IBLEDeviceConnectionRepository {

    override fun subscribeBleSteps() =
        SubscribeBleStepsMap(edmServices.subscribeBleSteps()) as Flow<RepositoryResponse<BleSteps>>

    /**
     * A failure of the upstream scan flow is handed, together with the collector, to
     * subscribeToScanResultsError instead of ending the collection with the exception.
     */
    override fun subscribeToScanResults() =
        (SubscribeToScanResultsMap(edmServices.subscribeToScanResults()) as Flow<RepositoryResponse<ScanResultInformation>>)
            .catch { subscribeToScanResultsError<ScanResultInformation>(this, it) }

    override fun subscribeBleStatus() = edmServices.subscribeBleStatus()

    override fun subscribeBleErrors() = edmServices.subscribeBleErrors()

    override fun subscribeBleLevels() = edmServices.subscribeBleLevels()

    override fun checkPhoneBLEState() = edmServices.checkPhoneBLEState(context)

    /**
     * The stack gets SCAN_TIMEOUT_MILLIS, 30 000 ms or 30 seconds, for the QR code connection.
     */
    override suspend fun connectViaQRCode(qrCode: String) = edmServices.connectViaQRCode(context, qrCode, SCAN_TIMEOUT_MILLIS)

    override fun scanDevices(deviceType: String) = edmServices.scanBLEDevices(context, deviceType)

    override fun stopScan() = edmServices.stopScan()

    override fun connect(device: ScanResultInformation) {
        // A scan entry without a scanResult has nothing to connect to, so the call then does
        // nothing.
        device.scanResult?.let { edmServices.connectToDevice(context, it) }
    }

    override suspend fun disconnect() = edmServices.disconnect()

    /** A failed read gives its error, and the settings are read again after the refresh period. */
    override fun subscribeServerSettings(subscribable: Subscribable) =
        edmServices.subscribeServerSettings(subscribable).map { RepositoryResponse.success(it) }
            .retryWhen { cause, _ -> emit(RepositoryResponse.mapCommonError(cause)); delay(SETTINGS_REFRESH_MILLIS); true }

    /**
     * If getOutStates throws, the caller receives an Error built by mapCommonError rather than the
     * exception.
     */
    override suspend fun getOutStates() = response { edmServices.getOutStates() }

    /**
     * Passed straight to the stack with no RepositoryResponse, so a failure is not turned into an
     * Error here.
     */
    override fun setOutStates(state: SetSchedulingState) = edmServices.setOutStates(state)

    override fun setAutoMode() = edmServices.setAutoMode()

    override suspend fun updateFirmware(directory: File) = response { edmServices.updateFirmware(context, directory) }

    /**
     * Runs block and wraps its value in Success. Any Exception it throws becomes an Error through
     * mapCommonError.
     */
    private suspend fun <T> response(block: suspend () -> T): RepositoryResponse<T> =
        try {
            RepositoryResponse.success(block())
        } catch (e: Exception) {
            RepositoryResponse.mapCommonError(e)
        }

    companion object {
        const val SCAN_TIMEOUT_MILLIS = 30_000L
        /** The settings' time to live (SettingsObject). */
        const val SETTINGS_REFRESH_MILLIS = 30_000L
    }
}
