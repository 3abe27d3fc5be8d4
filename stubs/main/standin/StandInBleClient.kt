/*
 * Stand-in for the phone's BLE (RxAndroidBle client): Bluetooth is ready, and a scan finds the
 * stand-in devices it is given (BtpCoapStandIn's smart contactor and EV charger, the solar
 * InverterStandIn) that advertise the service each filter asks for.
 */
package standin

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleScanResult
import com.polidea.rxandroidble2.scan.BackgroundScanner
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.UUID

/** A stand-in device in reach: what a scan reports of it. */
interface StandInDevice : RxBleDevice {
    fun scanResult(): ScanResult
}

/** A stand-in's part that its device does not serve: each call throws. */
inline fun <reified T> unsupported(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("${method.name} is not served by the stand-in")
    } as T

class StandInBleClient(private val devices: List<StandInDevice>) : RxBleClient() {
    override fun getBleDevice(macAddress: String): RxBleDevice = devices.first { it.macAddress == macAddress }
    override fun getBondedDevices() = emptySet<RxBleDevice>()
    override fun getConnectedPeripherals() = devices.filter { it.connectionState == com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.CONNECTED }.toSet<RxBleDevice>()

    /** A scan reports each device once, then keeps going until it is disposed. */
    override fun scanBleDevices(scanSettings: ScanSettings, vararg scanFilters: ScanFilter): Observable<ScanResult> =
        Observable.fromIterable(devices).map { it.scanResult() }
            .filter { r -> scanFilters.all { it.serviceUuid == null || it.serviceUuid in r.scanRecord.serviceUuids } }
            .concatWith(Observable.never())

    override fun scanBleDevices(vararg filterServiceUUIDs: UUID): Observable<RxBleScanResult> =
        throw UnsupportedOperationException("legacy scan is not served by the stand-in")

    override fun getBackgroundScanner(): BackgroundScanner = throw UnsupportedOperationException("no background scan in the stand-in")
    override fun observeStateChanges(): Observable<State> = Observable.never()
    /** What the phone's Bluetooth reports; READY unless a test turns it off. */
    var bleState: State = State.READY
    override fun getState() = bleState
    override fun isScanRuntimePermissionGranted() = true
    override fun isConnectRuntimePermissionGranted() = true
    override fun getRecommendedScanRuntimePermissions() = emptyArray<String>()
    override fun getRecommendedConnectRuntimePermissions() = emptyArray<String>()
}
