/*
 * Stand-in for the phone's BLE (RxAndroidBle client): Bluetooth is ready, and a scan finds the
 * stand-in devices it is given (see BtpCoapStandIn: the smart contactor and the EV charger).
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
import java.util.UUID

class StandInBleClient(private val devices: List<BtpCoapStandIn>) : RxBleClient() {
    override fun getBleDevice(macAddress: String): RxBleDevice = devices.first { it.macAddress == macAddress }
    override fun getBondedDevices() = emptySet<RxBleDevice>()
    override fun getConnectedPeripherals() = devices.filter { it.connectionState == com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.CONNECTED }.toSet<RxBleDevice>()

    /** A scan reports each device once, then keeps going until it is disposed. */
    override fun scanBleDevices(scanSettings: ScanSettings, vararg scanFilters: ScanFilter): Observable<ScanResult> =
        Observable.fromIterable(devices).map { it.scanResult() }.concatWith(Observable.never())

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
