/*
 * Facade of the device stack. Bluetooth calls go to a lazily created BLE CoAP service, settings go
 * to the server services, and firmware updates go to the firmware update service. Four unlimited
 * channels carry steps, status, errors and scan results. The BLE service gets them when it is
 * first created, and each subscribe method exposes one of them as a flow. A firmware update runs
 * its stages in order: start, install each module, finish.
 */
package com.se.edm.stack.services

import android.content.Context
import com.polidea.rxandroidble2.scan.ScanResult
import com.se.edm.bridge.client.models.OutStates
import com.se.edm.bridge.client.models.SetSchedulingState
import com.se.edm.bridge.client.models.Settings
import com.se.edm.stack.models.FirmwareUpdatePreparationResult
import com.se.edm.stack.models.ScanResultInformation
import com.se.edm.stack.models.Subscribable
import com.se.edm.stack.models.enums.BleLevels
import com.se.edm.stack.models.enums.BleStatus
import com.se.edm.stack.models.enums.BleSteps
import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import com.se.edm.stack.services.firmware.update.FirmwareUpdateService
import com.se.edm.stack.tools.BleError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import w8.EdmServices
import java.io.File

class EDMServicesImpl : EdmServices, KoinComponent {
    /**
     * Unlimited capacity means senders never suspend and events queue until a collector reads
     * them; receiveAsFlow hands each event to one collector only.
     */
    private val steps = Channel<BleSteps>(Channel.UNLIMITED)
    private val status = Channel<BleStatus>(Channel.UNLIMITED)
    private val errors = Channel<BleError>(Channel.UNLIMITED)
    private val scanResults = Channel<ScanResultInformation>(Channel.UNLIMITED)

    private val bleCoapService: BLECoapService by lazy {
        // Creating the service also hands it the four channels, so the first use of any method
        // wires them before events flow.
        getKoin().get<BLECoapService>().also { it.openChannels(steps, status, errors, scanResults) }
    }
    private val coapOkHttpAdapter: CoapOkHttpAdapter by inject()
    private val connectionProvider: ConnectionProvider by inject()
    private val serverServices: ServerServices by inject()
    private val firmwareUpdateService: FirmwareUpdateService by inject()

    /**
     * Touching bleCoapService forces its lazy creation, so the channels are already opened on the
     * service when the flow is returned.
     */
    override fun subscribeBleSteps(): Flow<BleSteps> = bleCoapService.let { steps.receiveAsFlow() }

    override fun subscribeBleStatus(): Flow<BleStatus> {
        // The status channel is passed to the service again on each call, before the flow is
        // handed out.
        bleCoapService.openStatusChannel(status)
        return status.receiveAsFlow()
    }

    override fun subscribeBleErrors(): Flow<BleError> = bleCoapService.let { errors.receiveAsFlow() }

    override fun subscribeToScanResults(): Flow<ScanResultInformation> = bleCoapService.let { scanResults.receiveAsFlow() }

    /** Each link gets its own level channel once its GATT connection starts: follow the current one. */
    override fun subscribeBleLevels(): Flow<BleLevels> = flow {
        // Never ends by itself; it stops when the collector is cancelled. While no link has a
        // level channel it checks again every 500 ms, and emitAll returns only once the current
        // channel is closed.
        while (true) {
            bleCoapService.levels?.let { emitAll(it.receiveAsFlow()) }
            delay(500)
        }
    }

    override fun checkPhoneBLEState(context: Context) = bleCoapService.checkPhoneBLEState(context)

    override suspend fun connectViaQRCode(context: Context, qrCode: String, timeoutMillis: Long) =
        bleCoapService.scanToConnectDeviceViaQRCode(context, qrCode, timeoutMillis)

    override fun scanBLEDevices(context: Context, deviceType: String) = bleCoapService.scanBLEDevices(context, deviceType)

    override fun stopScan() {
        // The scan is disposed before its end is sent.
        bleCoapService.disposeScanSubscription()
        bleCoapService.sendScanEndInfo(null)
    }

    override fun connectToDevice(context: Context, scanResult: ScanResult) = bleCoapService.connectToDevice(context, scanResult)

    override suspend fun disconnect() = bleCoapService.disconnectDevice()

    override suspend fun setBaseUrl(url: String) = connectionProvider.connect(url, coapOkHttpAdapter)

    override fun subscribeServerSettings(subscribable: Subscribable): Flow<Settings> =
        serverServices.subscribeSettings(subscribable, "DEFAULT_SETTINGS_ID")

    override suspend fun getOutStates(): OutStates = serverServices.bridgeClient.getOutStates()

    override fun setOutStates(state: SetSchedulingState) = bleCoapService.setOutStates(state)

    override fun setAutoMode() = bleCoapService.setAutoMode()

    override suspend fun updateFirmware(context: Context, directory: File) {
        // Walks subfolders too, keeping files only, sorted by file name. Modules are keyed by name
        // without extension, so of main.bin and main.hex the later one, main.hex, wins.
        val files = directory.walk().filter { it.isFile }.sortedBy { it.name }.toList()
        val preparation = FirmwareUpdatePreparationResult(directory.name, files.associateBy { it.nameWithoutExtension })
        FirmwareUpdateStartLambda(this, preparation.version)()
        FirmwareUploadAndInstallLambda(this, context, preparation)()
        FirmwareUpdateFinishLambda(this)()
    }

    suspend fun startFirmwareUpdate(version: String) = firmwareUpdateService.start(version)

    suspend fun uploadAndInstall(context: Context, preparationResult: FirmwareUpdatePreparationResult) {
        // Modules install one at a time in the map's insertion order, which is the sorted file
        // name order.
        preparationResult.modules.forEach { (module, file) -> firmwareUpdateService.install(module, file) }
    }

    suspend fun firmwareUpdateFinish() = firmwareUpdateService.finish()
}
