/*
 * Stand-in for the unserved BTP transport library: GATT access for BTP through RxAndroidBle on
 * the characteristics of BtpUUIDNetworkReference (notifications on READ, packets on WRITE,
 * handshake on CONTROL).
 */
package transport

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.welvibex.btp.core.api.BtpConnection
import com.welvibex.coap.btp.client.reference.BtpUUIDNetworkReference
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import result.ReadResult
import result.WriteResult

class BleTransportContext(val context: Context)

class RxBleTransport(private val device: RxBleDevice, val transportContext: BleTransportContext) : BtpConnection {
    var autoConnect: Boolean = false

    @Volatile
    private var connection: RxBleConnection? = null

    private fun connection() = connection ?: throw IllegalStateException("BLE link not connected")

    /** Holds the link open while subscribed. */
    override fun observeConnection(): Observable<RxBleConnection> =
        device.establishConnection(autoConnect).doOnNext { connection = it }.doFinally { connection = null }

    override fun observeBonding(): Observable<Boolean> =
        Observable.fromCallable { device.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED }

    override fun write(data: ByteArray): Observable<WriteResult> =
        Single.defer { connection().writeCharacteristic(WRITE, data) }.map { WriteResult(it) }.toObservable()

    fun writeControl(data: ByteArray): Completable =
        Single.defer { connection().writeCharacteristic(CONTROL, data) }.ignoreElement()

    override fun read(): Observable<ReadResult> =
        Single.defer { connection().readCharacteristic(READ) }.map { ReadResult(it) }.toObservable()

    /** Emits the notification stream once notifications are set up. */
    fun observeNotificationSetup(): Observable<Observable<ByteArray>> =
        Observable.defer { connection().setupNotification(READ) }

    override fun observeNotifications(): Observable<ByteArray> = observeNotificationSetup().flatMap { it }

    override fun observeRssi(): Single<Int> = Single.defer { connection().readRssi() }

    override fun requestMtu(mtu: Int): Completable = Single.defer { connection().requestMtu(mtu) }.ignoreElement()

    companion object {
        val READ = BtpUUIDNetworkReference.COAP_BTP_READ_CHARACTERISTIC_UUID.toUuid()
        val WRITE = BtpUUIDNetworkReference.COAP_BTP_WRITE_CHARACTERISTIC_UUID.toUuid()
        val CONTROL = BtpUUIDNetworkReference.COAP_BTP_CONTROL_CHARACTERISTIC_UUID.toUuid()
    }
}
