package w8

import android.content.Context
import com.polidea.rxandroidble2.scan.ScanResult
import com.se.edm.bridge.client.models.OutStates
import com.se.edm.bridge.client.models.SetSchedulingState
import com.se.edm.bridge.client.models.Settings
import com.se.edm.stack.models.ScanResultInformation
import com.se.edm.stack.models.Subscribable
import com.se.edm.stack.models.enums.BleLevels
import com.se.edm.stack.models.enums.BleStatus
import com.se.edm.stack.models.enums.BleSteps
import com.se.edm.stack.tools.BleError
import kotlinx.coroutines.flow.Flow
import java.io.File

/** The device stack as the app sees it: BLE link, device REST calls and firmware update. */
interface EdmServices {
    fun subscribeBleSteps(): Flow<BleSteps>
    fun subscribeBleStatus(): Flow<BleStatus>
    fun subscribeBleErrors(): Flow<BleError>
    fun subscribeToScanResults(): Flow<ScanResultInformation>
    fun subscribeBleLevels(): Flow<BleLevels>

    fun checkPhoneBLEState(context: Context)
    suspend fun connectViaQRCode(context: Context, qrCode: String, timeoutMillis: Long)
    fun scanBLEDevices(context: Context, deviceType: String)
    fun stopScan()
    fun connectToDevice(context: Context, scanResult: ScanResult)
    suspend fun disconnect()

    /** Points the stack's API calls at a server (the device over BLE for http:// URLs of the device). */
    suspend fun setBaseUrl(url: String)
    /** The server settings, read again each time their time to live ends. */
    fun subscribeServerSettings(subscribable: Subscribable): Flow<Settings>
    suspend fun getOutStates(): OutStates
    fun setOutStates(state: SetSchedulingState)
    fun setAutoMode()

    /** Updates the device's modules with the firmware files (one per module) of a release directory. */
    suspend fun updateFirmware(context: Context, directory: File)
}
