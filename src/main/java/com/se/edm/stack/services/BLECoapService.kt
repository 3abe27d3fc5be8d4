/*
 * Connects the phone to one BLE device found either from a QR code or by device type. The QR flow
 * parses the URL into QrCodeData, checks the RxBle client state and scans until a match or a
 * timeout. It then opens a BTP link, gives its CoAP endpoint to the OkHttp adapter, fetches server
 * settings, and finally opens a GATT link whose connection state is polled. Steps, statuses,
 * errors and scan results leave through the channels set by openChannels, which must run before
 * any error is sent. Every error goes through sendBleError, which also calls disconnectDevice to
 * clear the subscriptions, job, GATT handle, scan and QR data.
 */
package com.se.edm.stack.services

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import btp.BtpConnector
import blegatt.BleGattCallback
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleClient.State
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.se.edm.stack.models.QrCodeData
import com.se.edm.stack.models.ScanResultInformation
import com.se.edm.stack.models.enums.BleLevels
import com.se.edm.stack.models.enums.BleScanStep
import com.se.edm.stack.models.enums.BleStatus
import com.se.edm.stack.models.enums.BleSteps
import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import com.se.edm.stack.tools.BleError
import crc.Crc16Table
import fr.odonata.surf.coapclient.CoAPEndpoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import network.NetworkConfig
import options.BtpOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import transport.BleTransportContext
import transport.RxBleTransport
import validators.BleDeviceValidator
import validators.QrCodeValidator
import w8.EdmServices

class BLECoapService(
    private val coapOkHttpAdapter: CoapOkHttpAdapter,
    private val eDMService: EdmServices,
    private val conf: NetworkConfig,
    val serverServices: ServerServices,
    private val qrCodeValidator: QrCodeValidator,
    private val bleDeviceValidator: BleDeviceValidator,
    private val connectionProvider: ConnectionProvider
) : KoinComponent {

    /**
     * Parsed QR data that the single-device scan filter checks against; set by
     * scanToConnectDeviceViaQRCode and cleared by disconnectDevice.
     */
    private var qrCodeData: QrCodeData? = null
    /**
     * Last connection state that monitorRSSI passed to sendStatus, kept so a status goes out only
     * on change; resetConnection and disconnectDevice set it back to null.
     */
    var lastRssi: Int? = null
    /**
     * At most one scan runs at a time, because each scan entry point disposes the previous
     * subscription before storing its own.
     */
    private var scanSubscription: Disposable? = null
    private var stepChannel: SendChannel<BleSteps>? = null
    private var statusChannel: SendChannel<BleStatus>? = null
    /**
     * Assigned only in openChannels; sendBleError reads it without a check, so calling it before
     * openChannels throws UninitializedPropertyAccessException.
     */
    private lateinit var bleErrorChannel: Channel<BleError>
    /**
     * Replaced by a fresh conflated channel on each successful connection, and the previous
     * channel is closed first.
     */
    private var levelChannel: Channel<BleLevels>? = null
    private var scanResultChannel: SendChannel<ScanResultInformation>? = null
    /**
     * Non-null while a GATT link is held; monitorRSSI keeps looping only as long as it stays set.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Runs the GATT connect and the monitor loop; resetConnection and disconnectDevice cancel it.
     */
    private var connectionJob: Job? = null

    /**
     * Holds the BTP connection subscription; clear() disposes it and leaves the container usable
     * for the next connection.
     */
    private val disposables = CompositeDisposable()

    /** The channels steps, statuses, errors and scan results are sent to. */
    fun openChannels(
        steps: SendChannel<BleSteps>,
        status: SendChannel<BleStatus>,
        errors: Channel<BleError>,
        scanResults: SendChannel<ScanResultInformation>
    ) {
        stepChannel = steps
        statusChannel = status
        bleErrorChannel = errors
        scanResultChannel = scanResults
    }

    /** Signal levels of the current link; a new channel on each connection. */
    val levels: Channel<BleLevels>? get() = levelChannel

    /**
     * Points the EDM service at a fixed base URL, then fetches the settings under a fixed id; any
     * exception reaches the onFailure branch in connectToDevice.
     */
    private suspend fun fetchServerSetting() {
        eDMService.setBaseUrl("http://192.168.0.0:8080/")
        serverServices.fetchSettings("DEFAULT_SETTINGS_ID")
    }

    private suspend fun performBtpCoapConnection(
        context: Context,
        client: RxBleClient,
        scanResult: ScanResult
    ) {
        // Links the Rx callbacks to this suspend function: it completes on the first endpoint or
        // fails on error, and it is awaited at the end.
        val connected = CompletableDeferred<Unit>()
        val transportContext = BleTransportContext(context)
        val macAddress = scanResult.bleDevice.macAddress
        val connector = BtpConnector(RxBleTransport(client.getBleDevice(macAddress), transportContext))
        val btpOptions = BtpOptions().apply {
            autoConnect = false
            timeout = 30L
            timeoutUnit = TimeUnit.SECONDS
            retryCount = 1
        }

        // Each subscription calls connector.connect, which reports into the emitter; the endpoint
        // is delivered one second after it is emitted.
        val response = Observable.create<CoAPEndpoint> { emitter ->
            connector.connect(btpOptions, emitter)
        }
            .delay(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .retry(4L) {
                // Any error triggers a retry, up to 4 more subscriptions, so there are at most 5
                // connect attempts before the error callback runs.
                true
            }
            .subscribe(
            { endpoint ->
                coapOkHttpAdapter.endpoint = endpoint
                // Once the endpoint is set and the adapter is enabled, adapter traffic goes over
                // this link; the CONNECTED step and status follow.
                coapOkHttpAdapter.enabled = true
                sendStep(BleSteps.CONNECTED)
                sendStatus(BleStatus.CONNECTED)
                connected.complete(Unit)
            },
            { throwable ->
                connected.completeExceptionally(RuntimeException("Failed to perform BTP connection"))
            }
        )
        // Kept in disposables so that resetConnection and disconnectDevice can dispose it.
        disposables.add(response)
        connected.await()
    }

    /**
     * Suspends until the receiver takes the result; does nothing when no channel was given or the
     * channel is closed for send.
     */
    private suspend fun sendScanResult(information: ScanResultInformation) =
        scanResultChannel?.takeIf { !it.isClosedForSend }?.send(information)

    /**
     * Full teardown. The provider disconnect runs in a detached coroutine that is not awaited;
     * then the adapter is disabled, DISCONNECTED is sent, and the subscriptions, job, GATT, scan,
     * QR data and last state are cleared.
     */
    @SuppressLint("MissingPermission")
    suspend fun disconnectDevice() = run {
        CoroutineScope(Job()).launch {
            connectionProvider.disconnect()
        }

        coapOkHttpAdapter.enabled = false
        sendStatus(BleStatus.DISCONNECTED)

        // Disposes the BTP subscription, so a connection attempt still in progress stops.
        disposables.clear()

        coapOkHttpAdapter.releaseMutex()

        // Cancel coroutine job if it exists
        connectionJob?.cancel(null)

        // disconnect comes before close, and the handle is dropped after close because it cannot
        // be reused.
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        connectionJob = null
        disposeScanSubscription()
        qrCodeData = null
        lastRssi = null
    }
    /**
     * Polls every two seconds; the value named rssi is the GATT connection state from
     * BluetoothManager, not a signal strength.
     */
    @SuppressLint("MissingPermission")
    suspend fun monitorRSSI(context: Context, device: BluetoothDevice) {
        val btManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        while (gatt != null) {
            val currentRssi = btManager.getConnectionState(device, BluetoothProfile.GATT)

            // A dropped link triggers full teardown; disconnectDevice nulls gatt and cancels
            // connectionJob, which runs this loop, so the loop ends after this pass.
            if (currentRssi == BluetoothProfile.STATE_DISCONNECTED || currentRssi == BluetoothProfile.STATE_DISCONNECTING) {
                coapOkHttpAdapter.enabled = false
                disconnectDevice()
            }

            // A status goes out only on change; two polls that both return STATE_CONNECTED send a
            // single status.
            if (lastRssi == null || lastRssi != currentRssi) {
                sendStatus(BleStatus.valueOf(currentRssi))
                lastRssi = currentRssi
            }
            // Only requests a read; any result arrives through the GATT callback, not here.
            gatt?.readRemoteRssi()
            delay(2000L)
        }
    }

    /**
     * Lighter reset used before a new QR connection: it keeps qrCodeData and the scan and sends no
     * status, but it disposes the adapter's endpoint.
     */
    @SuppressLint("MissingPermission")
    fun resetConnection() {
        // Cancel the coroutine job if it exists
        connectionJob?.let {
            it.cancel()
        }

        disposables.clear()
        coapOkHttpAdapter.releaseMutex()

        gatt?.disconnect()
        gatt?.close()
        gatt = null
        lastRssi = null
        coapOkHttpAdapter.enabled = false
        coapOkHttpAdapter.endpoint?.dispose()
    }

    /**
     * Single-device scan that stops at the first advertisement the validator accepts, or at the
     * timeout.
     */
    fun scanBLEDevice(
        client: RxBleClient,
        timeoutSeconds: Long,
        onResult: (ScanResult) -> Unit
    ) {
        disposeScanSubscription()
        val observer = client
            .scanBleDevices(
                ScanSettings
                    .Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .setLegacy(true)
                    .build()
            )
            .takeUntil(Observable.timer(timeoutSeconds, TimeUnit.SECONDS))
            .filter {
                // Reads qrCodeData, so that field must be set before this scan starts.
                bleDeviceValidator.isValid(qrCodeData, scanRecord = it.scanRecord, bleConfig = conf.bleConfig)
            }
            .subscribe(
                { scanResult ->
                    disposeScanSubscription()
                    // The scan is disposed before the callback runs, so each call of this method
                    // delivers at most one result.
                    onResult(scanResult)
                },
                { throwable ->
                    disposeScanSubscription()
                    // A detached coroutine is needed because sendBleError suspends, and it also
                    // runs disconnectDevice.
                    CoroutineScope(Job()).launch {
                        sendBleError(BleError.BLE_FAILURE)
                    }
                },
                {
                    // Completion means the timer fired with no match, so SCAN_END is sent, then
                    // BLE_DEVICE_NOT_FOUND.
                    disposeScanSubscription()
                    sendScanEndInfo(null)
                    CoroutineScope(Job()).launch {
                        sendBleError(BleError.BLE_DEVICE_NOT_FOUND)
                    }
                }
            )

        scanSubscription = observer
    }

    /**
     * Open-ended scan for one device type: it has no timeout and does not stop on a match,
     * forwarding every valid result until an error or disposeScanSubscription.
     */
    fun scanBLEDevices(context: Context, deviceType: String) {
        // Koin resolves the client lazily on first use, with the context as its parameter.
        val rxBleClient: RxBleClient by inject { parametersOf(context) }

        CoroutineScope(Job()).launch {
            sendScanResult(
                ScanResultInformation(
                    device = deviceType,
                    status = BleScanStep.SCAN_START,
                )
            )
        }

        disposeScanSubscription()
        scanSubscription = rxBleClient
            .scanBleDevices(ScanSettings.Builder().build())
            .filter {
                bleDeviceValidator.isValid(deviceType = deviceType, scanRecord = it.scanRecord, bleConfig = conf.bleConfig)
            }
            .subscribe(
                { scanResult ->
                    CoroutineScope(Job()).launch {
                        sendScanResult(ScanResultInformation(deviceType, scanResult))
                    }
                },
                { throwable ->
                    disposeScanSubscription()
                    sendScanEndInfo(deviceType)
                    CoroutineScope(Job()).launch {
                        sendBleError(BleError.BLE_FAILURE)
                    }
                }
            )
    }

    /**
     * QR flow: parse the URL, check the client state, scan with the timeout in whole seconds, then
     * connect on the first match.
     */
    suspend fun scanToConnectDeviceViaQRCode(context: Context, url: String, timeoutMillis: Long) {
        sendStep(BleSteps.INIT)

        resetConnection()

        val baseIndex = url.indexOf("go2se.com/")
        val refIndex = url.indexOf("ref=")
        val snIndex = url.indexOf("sn=")
        val devTypeIndex = url.indexOf("devType=")
        val provIndex = url.indexOf("provisioning=")
        val endRefIndex = url.indexOf("/", snIndex)

        // The code counts as valid only when the base, ref= and sn= are all present, in that
        // order.
        val parsedQrCode = if (baseIndex != -1 &&
            refIndex != -1 &&
            snIndex != -1 &&
            refIndex >= baseIndex &&
            snIndex >= refIndex) {
            // ref runs from "ref=" to the first slash after "sn=", or to the end; for
            // "ref=AB/sn=12/devType=X" it is "ref=AB/sn=12", while refValue is AB and snValue is
            // 12.
            val ref = if (endRefIndex != -1) {
                url.substring(refIndex, endRefIndex)
            } else {
                url.substring(refIndex)
            }
            val refValue = url.substringAfter("ref=").substringBefore("/")
            val snValue = url.substringAfter("sn=").substringBefore("/")
            // An index of 0 counts as absent for devType and provisioning.
            val devTypeValue = if (devTypeIndex > 0) url.substringAfter("devType=").substringBefore("/") else null
            val provValue = if (provIndex > 0) url.substringAfter("provisioning=").substringBefore("/") else null
            // crc16 and checksum both run over the bytes of ref, not of refValue.
            val refBytes = ref.toByteArray()

            QrCodeData(
                qrCodeUrl = url,
                serial = snValue,
                id = refValue,
                devType = devTypeValue,
                provisioning = provValue,
                ref = crc16(refBytes, ref.length),
                checksum = checksum(refBytes)
            )
        } else {
            null
        }

        // sendBleError also runs disconnectDevice, which leaves qrCodeData null. An invalid code
        // stops here, before any scan.
        if (parsedQrCode == null) {
            sendBleError(BleError.INVALID_QR_CODE)
            return
        } else {
            qrCodeData = parsedQrCode
        }

        val rxBleClient: RxBleClient by inject { parametersOf(context) }

        // Any client state other than READY ends the flow with its mapped error.
        checkBleClientState(rxBleClient)?.let {
            sendBleError(it)
            return
        }

        // An exception thrown while starting the scan is caught here and goes no further.
        runCatching {
            sendStep(BleSteps.SCANNING)
            // toSeconds truncates: 15500 ms becomes 15 s, and anything under 1000 ms becomes 0, so
            // the timer fires at once.
            scanBLEDevice(rxBleClient, TimeUnit.MILLISECONDS.toSeconds(timeoutMillis), onResult = {
                connectToDevice(context, it)
            })
        }
    }

    // Table-driven CRC-16 (polynomial 0xA001, initial value 0xFFFF) over the first length bytes
    private fun crc16(bytes: ByteArray, length: Int): Int {
        val table = Crc16Table(0xA001).table
        // A length larger than the array returns 0; length 0 returns the start value 0xFFFF
        // unchanged.
        if (length > bytes.size) return 0
        var crc = 0xFFFF
        for (i in 0 until length) {
            val b = bytes[i].toInt() and 0xFF
            // The low byte of crc, xored with the input byte, picks the table entry, which is then
            // xored with the remaining high byte.
            crc = (table[(crc and 0xFF) xor b] and 0xFFFF) xor (crc shr 8)
        }
        return crc
    }

    // Shift-and-add checksum over all bytes, kept to 16 bits
    private fun checksum(bytes: ByteArray): Int {
        var sum = 0
        for (b in bytes) {
            // Bytes are signed, so those at or above 0x80 subtract. A single byte 0x80 from 0
            // gives -128 and 0xFFFF = 0xFF80, and the bytes 01 02 give 1, then 4.
            sum = ((sum shl 1) + b) and 0xFFFF
        }
        return sum
    }

    /**
     * Stops scanning and sends SCAN_END, then in a detached coroutine makes the BTP connection,
     * reads settings, and opens the GATT link with monitoring; any failure sends an error and
     * tears down.
     */
    fun connectToDevice(
        context: Context,
        device: ScanResult,
    ) {
        disposeScanSubscription()
        sendScanEndInfo(null)

        val rxBleClient: RxBleClient by inject { parametersOf(context) }

        CoroutineScope(Job()).launch {
            sendStep(BleSteps.CONNECTING)
            runCatching {
                performBtpCoapConnection(
                    context = context,
                    client = rxBleClient,
                    scanResult = device,
                )
            }.mapCatching {
                // Runs only after the BTP connection succeeds; if reading settings fails, control
                // goes to onFailure.
                sendStep(BleSteps.READING_SERVER_SETTINGS)
                fetchServerSetting()
                device
            }.onSuccess { scanResult ->
                sendStep(BleSteps.READING_SERVER_SETTINGS_DONE)

                // This scope carries the empty exception handler, so an uncaught throwable inside
                // only ends the job.
                connectionJob = CoroutineScope(BLECoapServiceConnectionErrorHandler(CoroutineExceptionHandler.Key)).launch {
                    levelChannel?.close()
                    // Conflated, so a slow reader of levels sees only the latest value.
                    levelChannel = Channel(Channel.CONFLATED)
                    val bleDevice = scanResult.bleDevice
                    // Without BLUETOOTH_CONNECT granted, no GATT link is made and monitoring never
                    // starts, even though settings were already read.
                    if (bleDevice != null &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                        // autoConnect is false, so this is a direct connection attempt; the new
                        // level channel is handed to the callback.
                        gatt = bleDevice.bluetoothDevice.connectGatt(context, false, BleGattCallback(levelChannel))
                        monitorRSSI(context, bleDevice.bluetoothDevice)
                    }
                }

                disposeScanSubscription()
            }.onFailure { throwable ->
                if (throwable is NoSuchElementException) {
                    sendBleError(BleError.BLE_DEVICE_NOT_FOUND)
                } else {
                    sendBleError(BleError.BLE_FAILURE)
                }
                disconnectDevice()
            }
        }
    }

    /**
     * Every error path passes through here, so each reported error also tears the connection down;
     * a closed channel skips only the send.
     */
    suspend fun sendBleError(e: BleError) {
        if (!bleErrorChannel.isClosedForSend) {
            bleErrorChannel.send(e)
        }
        disconnectDevice()
    }

    /**
     * Fire-and-forget SCAN_END; device is null for the single-device scan and the type name for
     * the type scan.
     */
    fun sendScanEndInfo(device: String?) {
        CoroutineScope(Job()).launch {
            sendScanResult(
                ScanResultInformation(
                    device = device,
                    status = BleScanStep.SCAN_END,
                )
            )
        }
    }

    fun sendStatus(status: BleStatus) {
        // trySend never suspends; a value the channel cannot take at once is dropped.
        statusChannel?.takeIf { !it.isClosedForSend }?.trySend(status)
    }

    fun sendStep(steps: BleSteps) {
        stepChannel?.takeIf { !it.isClosedForSend }?.trySend(steps)
    }

    // Helper function to dispose scan subscription
    fun disposeScanSubscription() {
        scanSubscription?.dispose()
        scanSubscription = null
    }

    /**
     * Maps the client state to the error to report; null means READY, and any state not listed
     * falls back to BLE_FAILURE.
     */
    fun checkBleClientState(client: RxBleClient) =
        when (client.state) {
            State.READY -> null
            State.BLUETOOTH_NOT_AVAILABLE -> BleError.BLE_NOT_AVAILABLE
            State.BLUETOOTH_NOT_ENABLED -> BleError.BLE_NOT_ENABLED
            State.LOCATION_PERMISSION_NOT_GRANTED -> BleError.LOCATION_NOT_GRANTED
            State.LOCATION_SERVICES_NOT_ENABLED -> BleError.LOCATION_NOT_ENABLED
            else -> BleError.BLE_FAILURE
        }
}
