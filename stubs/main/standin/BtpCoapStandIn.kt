/*
 * Stand-in for a BLE device reached by CoAP over BTP, behind RxAndroidBle's device and connection
 * interfaces: what the smart contactor and EV charger stand-ins share. It advertises its service
 * (with its name and manufacturer data), answers the BTP handshake on the control characteristic,
 * takes BTP packets on the write characteristic and answers with notifications on the read
 * characteristic. Inside, a CoAP server (Block1 and Block2) hands each request to the device's
 * resource.
 */
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import android.util.SparseArray
import btp.BtpCodec
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.Timeout
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanRecord
import com.polidea.rxandroidble2.scan.ScanResult
import com.welvibex.coap.btp.client.reference.BtpUUIDNetworkReference
import fr.odonata.surf.coapclient.CoAPMessage
import fr.odonata.surf.coapclient.CoAPResponse.Code
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

abstract class BtpCoapStandIn(private val mac: String, private val service: UUID) : StandInDevice {

    /** Answers one CoAP request (path without the host): code, payload (JSON or empty) and Location-Path. */
    protected abstract fun resource(method: Int, path: List<String>, body: ByteArray): Triple<Code, ByteArray, String?>

    /** Manufacturer-specific data of the advertisement. */
    protected open val manufacturerData: ByteArray? = null

    /** False once the device is out of reach: a link to it fails. */
    @Volatile var inReach = true

    private val state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED)
    private val radio = Executors.newSingleThreadExecutor { Thread(it, "ble-device-stand-in").apply { isDaemon = true } }
    private var notifications = PublishSubject.create<ByteArray>()
    private var codec = BtpCodec()
    private val blocks = ConcurrentHashMap<String, ByteArrayOutputStream>()
    private var messageId = 0

    override fun scanResult() = ScanResult(this, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, advertisement, IsConnectable.CONNECTABLE)

    override fun getMacAddress() = mac
    override fun getBluetoothDevice(): BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
    override fun getConnectionState(): RxBleConnectionState = state.value!!
    override fun observeConnectionStateChanges(): Observable<RxBleConnectionState> = state
    /**
     * The operationTimeout is ignored here, while RxAndroidBle applies it to each operation on the
     * connection.
     */
    override fun establishConnection(autoConnect: Boolean, operationTimeout: Timeout) = establishConnection(autoConnect)

    /**
     * Unlike RxAndroidBle, this stub ignores autoConnect, so a device out of reach fails at once
     * instead of being waited for. It also has no check for an open link, so a second call
     * reconnects and resets the codec, where RxAndroidBle gives BleAlreadyConnectedException.
     */
    override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> = Observable.create { emitter ->
        if (!inReach) return@create emitter.onError(BleDisconnectedException(mac, BleDisconnectedException.UNKNOWN_STATUS))
        notifications = PublishSubject.create()
        codec = BtpCodec()
        // The state goes straight to CONNECTED, while RxAndroidBle passes through CONNECTING
        // first.
        state.onNext(RxBleConnectionState.CONNECTED)
        // On disposal the state drops straight to DISCONNECTED, skipping the DISCONNECTING that
        // RxAndroidBle reports.
        emitter.setCancellable { state.onNext(RxBleConnectionState.DISCONNECTED) }
        emitter.onNext(connection)
    }

    private val connection = object : RxBleConnection by unsupported() {
        override fun setupNotification(uuid: UUID): Observable<Observable<ByteArray>> =
            if (uuid == READ) Observable.just<Observable<ByteArray>>(notifications).concatWith(Observable.never())
            else Observable.error(IllegalArgumentException("no notifications on $uuid"))

        override fun writeCharacteristic(uuid: UUID, data: ByteArray): Single<ByteArray> = Single.fromCallable {
            val packet = data.copyOf()
            when (uuid) {
                CONTROL -> radio.execute { onHandshake(packet) }
                WRITE -> radio.execute { onPacket(packet) }
                else -> throw IllegalArgumentException("no write on $uuid")
            }
            data
        }

        override fun requestMtu(mtu: Int): Single<Int> = Single.just(minOf(mtu, MTU))
        // This stub always reports 185, even before requestMtu, while RxAndroidBle reports the
        // currently negotiated MTU, which is 23 until a larger one is agreed.
        override fun getMtu() = MTU
        // This stub returns a fixed -60, while RxAndroidBle reads the live RSSI of the remote
        // device.
        override fun readRssi(): Single<Int> = Single.just(-60)
    }

    private fun onHandshake(packet: ByteArray) {
        if (!BtpCodec.isHandshake(packet)) return
        codec.fragmentSize = minOf(BtpCodec.sizeOf(packet), MTU) - 3
        notifications.onNext(BtpCodec.handshakeResponse(codec.fragmentSize))
    }

    private fun onPacket(packet: ByteArray) {
        val message = codec.receive(packet) ?: return
        val request = CoAPMessage.decode(message)
        codec.segment(serve(request).encode()).forEach { notifications.onNext(it) }
    }

    /** CoAP server: block-wise transfer, then the resource. */
    private fun serve(request: CoAPMessage): CoAPMessage {
        val path = request.options(CoAPMessage.URI_PATH).map { String(it) }
        val key = request.code.toString() + path
        var body = request.payload
        request.option(CoAPMessage.BLOCK1)?.let { CoAPMessage.uint(it) }?.let { block ->
            val buffer = blocks.getOrPut(key) { ByteArrayOutputStream() }
            if (CoAPMessage.blockNum(block) == 0) buffer.reset()
            buffer.write(request.payload)
            if (CoAPMessage.blockMore(block)) {
                return reply(request, Code.CONTINUE, listOf(CoAPMessage.BLOCK1 to CoAPMessage.uint(block)))
            }
            body = blocks.remove(key)!!.toByteArray()
        }
        val (code, payload, location) = resource(request.code, path, body)
        val options = mutableListOf<Pair<Int, ByteArray>>()
        location?.split('/')?.forEach { options.add(CoAPMessage.LOCATION_PATH to it.toByteArray()) }
        if (payload.isEmpty()) return reply(request, code, options)
        options.add(CoAPMessage.CONTENT_FORMAT to CoAPMessage.uint(50))
        val num = request.option(CoAPMessage.BLOCK2)?.let { CoAPMessage.blockNum(CoAPMessage.uint(it)) } ?: 0
        if (payload.size <= BLOCK && num == 0) return reply(request, code, options, payload)
        val end = minOf((num + 1) * BLOCK, payload.size)
        options.add(CoAPMessage.BLOCK2 to CoAPMessage.block(num, end < payload.size, 6))
        return reply(request, code, options, payload.copyOfRange(num * BLOCK, end))
    }

    private fun reply(request: CoAPMessage, code: Code, options: List<Pair<Int, ByteArray>>, payload: ByteArray = ByteArray(0)) =
        if (request.type == CoAPMessage.CON) CoAPMessage(CoAPMessage.ACK, code.value, request.messageId, request.token, options, payload)
        else CoAPMessage(CoAPMessage.NON, code.value, ++messageId and 0xFFFF, request.token, options, payload)

    private val advertisement = object : ScanRecord {
        override fun getAdvertiseFlags() = 0x06
        override fun getServiceUuids() = listOf(ParcelUuid(service))
        override fun getServiceSolicitationUuids() = emptyList<ParcelUuid>()
        override fun getManufacturerSpecificData() = SparseArray<ByteArray>().apply { manufacturerData?.let { put(MANUFACTURER, it) } }
        override fun getManufacturerSpecificData(manufacturerId: Int) = if (manufacturerId == MANUFACTURER) manufacturerData else null
        override fun getServiceData() = emptyMap<ParcelUuid, ByteArray>()
        override fun getServiceData(serviceDataUuid: ParcelUuid): ByteArray? = null
        override fun getTxPowerLevel() = 0
        override fun getDeviceName() = name
        // This stub gives an empty array, while a real scan record returns the raw advertisement
        // bytes.
        override fun getBytes() = ByteArray(0)
    }

    companion object {
        private val READ = BtpUUIDNetworkReference.COAP_BTP_READ_CHARACTERISTIC_UUID.toUuid()
        private val WRITE = BtpUUIDNetworkReference.COAP_BTP_WRITE_CHARACTERISTIC_UUID.toUuid()
        private val CONTROL = BtpUUIDNetworkReference.COAP_BTP_CONTROL_CHARACTERISTIC_UUID.toUuid()
        private const val MANUFACTURER = 0xFFFF
        private const val MTU = 185
        private const val BLOCK = 1024
        const val GET = 1
        const val POST = 2
        const val PUT = 3
    }
}
