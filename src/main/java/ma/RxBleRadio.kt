package ma

import android.content.Context
import android.os.ParcelUuid
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import java.util.UUID

/**
 * The phone's Bluetooth LE radio, through the app's RxAndroidBle client: a scan finds the inverters
 * that advertise [SERVICE]; a link writes each Modbus frame to [WRITE] and takes the inverter's
 * replies as notifications of [NOTIFY].
 */
class RxBleRadio(private val context: Context) : BleCommandManager.Radio {
    private val client: RxBleClient get() = GlobalContext.get().get { parametersOf(context) }

    override fun scan(found: (BleDevice) -> Unit): Disposable {
        val seen = HashSet<String>()
        return client.scanBleDevices(ScanSettings.Builder().build(), ScanFilter.Builder().setServiceUuid(ParcelUuid(SERVICE)).build())
            .filter { seen.add(it.bleDevice.macAddress) }
            .subscribe({ found(BleDevice(it.bleDevice.name ?: it.bleDevice.macAddress, Link(it.bleDevice))) }, {})
    }

    /**
     * The link to one inverter, at the largest MTU: frames wait until the inverter's replies are being
     * received; one longer than a write (a YMODEM block) goes in pieces, one after the other.
     */
    private class Link(private val device: RxBleDevice) : BleDevice.Link {
        private var connection = BehaviorSubject.create<RxBleConnection>()
        private var session = CompositeDisposable()

        override fun open(receiver: (ByteArray) -> Unit, opened: (Boolean) -> Unit) {
            val ready = BehaviorSubject.create<RxBleConnection>().also { connection = it }
            val session = CompositeDisposable().also { this.session = it }
            session.add(device.establishConnection(false)
                .flatMap { c -> c.requestMtu(MTU).toObservable().flatMap { c.setupNotification(NOTIFY) }.map { c to it } }
                .subscribe({ (c, replies) -> session.add(replies.subscribe({ receiver(it) }, {})); ready.onNext(c); opened(true) },
                    { opened(false) }))
        }

        override fun write(frame: ByteArray) {
            connection.firstOrError()
                .flatMapObservable { it.createNewLongWriteBuilder().setCharacteristicUuid(WRITE).setBytes(frame).build() }
                .subscribe({}, {})
        }

        override fun close() {
            session.dispose()
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")
        private const val MTU = 517
    }
}
