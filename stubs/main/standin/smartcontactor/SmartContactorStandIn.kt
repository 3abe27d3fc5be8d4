/*
 * Stand-in for a smart contactor (a BLE device), behind RxAndroidBle's device and connection
 * interfaces. It advertises the BTP service with its QR reference, answers the BTP handshake on
 * the control characteristic, takes BTP packets on the write characteristic and answers with
 * notifications on the read characteristic. Inside, a CoAP server (Block1 and Block2) serves the
 * device's REST resources and keeps what it is sent: server settings, output state and automatic
 * mode, uploaded firmware files and the commands it was asked to run; it refuses the commands it
 * is told to.
 */
package standin.smartcontactor

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import android.util.SparseArray
import btp.BtpCodec
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.Timeout
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanRecord
import com.polidea.rxandroidble2.scan.ScanResult
import com.welvibex.coap.btp.client.reference.BtpUUIDNetworkReference
import crc.Crc16Table
import fr.odonata.surf.coapclient.CoAPMessage
import fr.odonata.surf.coapclient.CoAPResponse.Code
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

class SmartContactorStandIn(
    private val mac: String,
    val reference: String,
    val serial: String,
    val deviceType: String = "SMARTCT"
) : StandInDevice {

    /** What the device keeps. */
    @Volatile var outputState = "AUTO"
    @Volatile var autoMode = true
    val settings = JSONObject().put("id", "DEFAULT_SETTINGS_ID").put("name", "Smart contactor $serial")
        .put("baudrate", 19200).put("stopBits", 1)
    val firmware = ConcurrentHashMap<String, ByteArray>()
    val commands = CopyOnWriteArrayList<String>()
    /** Names of the commands the device refuses (answered FAILED). */
    val refusedCommands = CopyOnWriteArraySet<String>()

    val qrCode get() = "https://go2se.com/ref=$reference/sn=$serial/devType=$deviceType"

    private val state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED)
    private val radio = Executors.newSingleThreadExecutor { Thread(it, "smart-contactor-stand-in").apply { isDaemon = true } }
    private var notifications = PublishSubject.create<ByteArray>()
    private var codec = BtpCodec()
    private val blocks = ConcurrentHashMap<String, ByteArrayOutputStream>()
    private var messageId = 0

    override fun scanResult() = ScanResult(this, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, advertisement, IsConnectable.CONNECTABLE)

    override fun getName() = "SmartCT $serial"
    override fun getMacAddress() = mac
    override fun getBluetoothDevice(): BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
    override fun getConnectionState(): RxBleConnectionState = state.value!!
    override fun observeConnectionStateChanges(): Observable<RxBleConnectionState> = state
    override fun establishConnection(autoConnect: Boolean, operationTimeout: Timeout) = establishConnection(autoConnect)

    override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> = Observable.create { emitter ->
        notifications = PublishSubject.create()
        codec = BtpCodec()
        state.onNext(RxBleConnectionState.CONNECTED)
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
        override fun getMtu() = MTU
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

    /** CoAP server: block-wise transfer, then the REST resource. */
    private fun serve(request: CoAPMessage): CoAPMessage {
        val path = request.options(CoAPMessage.URI_PATH).map { String(it) }.dropWhile { it == "em-edm" }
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

    private fun resource(method: Int, path: List<String>, body: ByteArray): Triple<Code, ByteArray, String?> {
        fun json(o: JSONObject) = Triple(Code.CONTENT, o.toString().toByteArray(), null)
        val changed = Triple(Code.CHANGED, ByteArray(0), null)
        return when {
            method == GET && path == listOf("metadata") -> json(JSONObject().put("id", serial).put("firmwareVersion", "1.0.0"))
            method == GET && path.size == 2 && path[0] == "settings" && path[1] == settings.getString("id") -> json(settings)
            method == GET && path == listOf("outputs", "state") -> json(JSONObject().put("state", outputState).put("autoMode", autoMode))
            method == PUT && path == listOf("outputs", "state") -> {
                outputState = JSONObject(String(body)).getString("state")
                autoMode = outputState == "AUTO"
                changed
            }
            method == PUT && path == listOf("outputs", "auto-mode") -> {
                autoMode = true
                outputState = "AUTO"
                changed
            }
            method == POST && path.size == 2 && path[0] == "firmware" -> {
                firmware[path[1]] = body
                Triple(Code.CREATED, ByteArray(0), "firmware/${path[1]}")
            }
            method == POST && path == listOf("commands") -> {
                val command = JSONObject(String(body))
                val name = command.getString("name")
                val module = command.optString("module").takeIf { !command.isNull("module") }
                commands.add(listOfNotNull(name, module).joinToString(" "))
                val failed = name in refusedCommands || name == "install" && (module == null || !firmware.containsKey(module))
                json(command.put("id", commands.size.toString()).put("status", if (failed) "FAILED" else "DONE").put("running", name != "install"))
            }
            else -> Triple(Code.NOT_FOUND, ByteArray(0), null)
        }
    }

    private val advertisement = object : ScanRecord {
        private val data: ByteArray = run {
            val ref = "ref=$reference/sn=$serial".toByteArray()
            val table = Crc16Table(0xA001).table
            var crc = 0xFFFF
            ref.forEach { crc = table[(crc xor it.toInt()) and 0xFF] xor (crc shr 8) }
            var sum = 0
            ref.forEach { sum = ((sum shl 1) + it) and 0xFFFF }
            byteArrayOf(crc.toByte(), (crc shr 8).toByte(), sum.toByte(), (sum shr 8).toByte()) + deviceType.toByteArray()
        }

        override fun getAdvertiseFlags() = 0x06
        override fun getServiceUuids() = listOf(ParcelUuid(SERVICE))
        override fun getServiceSolicitationUuids() = emptyList<ParcelUuid>()
        override fun getManufacturerSpecificData() = SparseArray<ByteArray>().apply { put(MANUFACTURER, data) }
        override fun getManufacturerSpecificData(manufacturerId: Int) = if (manufacturerId == MANUFACTURER) data else null
        override fun getServiceData() = emptyMap<ParcelUuid, ByteArray>()
        override fun getServiceData(serviceDataUuid: ParcelUuid): ByteArray? = null
        override fun getTxPowerLevel() = 0
        override fun getDeviceName() = name
        override fun getBytes() = ByteArray(0)
    }

    companion object {
        private val SERVICE = BtpUUIDNetworkReference.COAP_BTP_PRIMARY_SERVICE_UUID.toUuid()
        private val READ = BtpUUIDNetworkReference.COAP_BTP_READ_CHARACTERISTIC_UUID.toUuid()
        private val WRITE = BtpUUIDNetworkReference.COAP_BTP_WRITE_CHARACTERISTIC_UUID.toUuid()
        private val CONTROL = BtpUUIDNetworkReference.COAP_BTP_CONTROL_CHARACTERISTIC_UUID.toUuid()
        private const val MANUFACTURER = 0xFFFF
        private const val MTU = 185
        private const val BLOCK = 1024
        private const val GET = 1
        private const val POST = 2
        private const val PUT = 3
    }
}
