// Stand-in for the BLE solar inverter: a plain Modbus RTU slave (unit 1) behind RxAndroidBle's device and
// connection interfaces. It advertises the solar service of RxBleRadio, takes each request frame the app
// writes to the write characteristic (whole, however long) and answers with a notification from its
// register map (holding registers: function 3 reads, 16 writes; input registers: function 4 reads); an
// unknown register gets exception 2 (illegal data address). StandInBleClient finds it.
// Writing 0x55AA to 30099 starts its boot loader, which takes one file over YMODEM (ACK to each block),
// keeps it in [firmware] and reports the file's name as its ARM version (registers 4950-4959).
// Its logs are input registers too: log N from 40000 + 200 x N holds N, the record count, then the records.
// Out of reach ([inReach] false), it refuses the link, and an open link drops. Its link comes up after
// [linkDelay] ms of the main looper's clock.
package com.solrivex.standin

import android.os.ParcelUuid
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanRecord
import com.polidea.rxandroidble2.scan.ScanResult
import com.se.module.seinverteriec.components.ModbusCrcCalculator
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import ma.RxBleRadio
import standin.StandInDevice
import standin.unsupported
import java.util.UUID
import java.util.concurrent.TimeUnit

class InverterStandIn(private val name: String, private val mac: String) : StandInDevice, RxBleDevice by unsupported<RxBleDevice>() {
    /** Holding registers by 1-based register number. */
    val holding = HashMap<Int, Int>()

    /** Input registers by 1-based register number. */
    val input = HashMap<Int, Int>()

    /** Every write the app made: first register and the values. */
    val writes = ArrayList<Pair<Int, List<Int>>>()
    private var notifications = PublishSubject.create<ByteArray>()

    /** False once the inverter is out of reach: a link to it fails, and an open one drops. */
    @Volatile var inReach = true
        set(value) { field = value; if (!value) link?.tryOnError(BleDisconnectedException(mac, BleDisconnectedException.UNKNOWN_STATUS)) }

    /** How long, in ms, its link takes to come up. */
    @Volatile var linkDelay = 0L
    private var link: ObservableEmitter<RxBleConnection>? = null

    /** Whether the app holds a link to it. */
    val linked get() = link?.isDisposed == false

    /** The last firmware file received over YMODEM. */
    var firmware: ByteArray? = null
    private var bootLoader = false
    private var fileName = ""
    private var fileSize = 0
    private val received = java.io.ByteArrayOutputStream()

    override fun scanResult() = ScanResult(this, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, object : ScanRecord by unsupported<ScanRecord>() {
        override fun getServiceUuids() = listOf(ParcelUuid(RxBleRadio.SERVICE))
        override fun getDeviceName() = name
    }, IsConnectable.CONNECTABLE)

    override fun getName() = name
    override fun getMacAddress() = mac

    override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> = Observable.create { emitter ->
        if (!inReach) return@create emitter.onError(BleDisconnectedException(mac, BleDisconnectedException.UNKNOWN_STATUS))
        link = emitter
        notifications = PublishSubject.create()
        emitter.onNext(object : RxBleConnection by unsupported<RxBleConnection>() {
            override fun setupNotification(uuid: UUID): Observable<Observable<ByteArray>> =
                if (uuid == RxBleRadio.NOTIFY) Observable.just<Observable<ByteArray>>(notifications).concatWith(Observable.never())
                else Observable.error(IllegalArgumentException("no notifications on $uuid"))

            override fun requestMtu(mtu: Int): Single<Int> = Single.just(mtu)

            override fun createNewLongWriteBuilder() = object : RxBleConnection.LongWriteOperationBuilder by unsupported<RxBleConnection.LongWriteOperationBuilder>() {
                private var uuid: UUID? = null
                private var bytes = ByteArray(0)
                override fun setCharacteristicUuid(uuid: UUID) = apply { this.uuid = uuid }
                override fun setBytes(bytes: ByteArray) = apply { this.bytes = bytes.copyOf() }
                override fun build(): Observable<ByteArray> = Observable.fromCallable {
                    require(uuid == RxBleRadio.WRITE) { "no write on $uuid" }
                    write(bytes)
                    bytes
                }
            }
        })
    }.delaySubscription(linkDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    private fun write(frame: ByteArray) {
        if (bootLoader) return notifications.onNext(byteArrayOf(bootBlock(frame)))
        val fn = frame[1].toInt() and 0xff
        val register = word(frame, 2) + 1
        val count = word(frame, 4)
        val reply = when (fn) {
            3, 4 -> {
                val map = if (fn == 3) holding else input
                val values = (register until register + count).map { map[it] }
                if (values.any { it == null }) exception(fn)
                else byteArrayOf(1, fn.toByte(), (count * 2).toByte()) + values.flatMap { listOf((it!! shr 8).toByte(), it.toByte()) }
            }
            16 -> {
                val values = (0 until count).map { word(frame, 7 + 2 * it) }
                values.forEachIndexed { i, v -> holding[register + i] = v }
                writes.add(register to values)
                if (register == 30099 && values == listOf(0x55AA)) bootLoader = true
                frame.copyOfRange(0, 6)
            }
            else -> exception(fn)
        }
        notifications.onNext(reply + ModbusCrcCalculator.getInstance().getCRC(reply))
    }

    /** One YMODEM frame: block 0 names the file (or, empty, ends the session), data blocks and EOT. */
    private fun bootBlock(frame: ByteArray): Byte {
        if (frame[0].toInt() == 4) return 6
        val data = frame.copyOfRange(3, frame.size - 2)
        if (frame[1].toInt() != 0) received.write(data)
        else if (data[0].toInt() == 0) {
            firmware = received.toByteArray().copyOf(fileSize)
            putText(input, 4950, 10, fileName.substringBeforeLast('.'))
            bootLoader = false
        } else {
            val header = String(data, Charsets.US_ASCII).split('\u0000')
            fileName = header[0]
            fileSize = header[1].toInt()
            received.reset()
        }
        return 6
    }

    /** Keeps [records] as log [code] (a fault list, run records, ...), one register per value. */
    fun putLog(code: Int, records: List<List<Int>>) {
        val values = listOf(code, records.size) + records.flatten()
        values.forEachIndexed { i, v -> input[40000 + 200 * code + i] = v }
    }

    /** Puts text into registers, two ASCII bytes each, zero-padded to [count] registers. */
    fun putText(map: MutableMap<Int, Int>, register: Int, count: Int, text: String) {
        val bytes = text.toByteArray(Charsets.US_ASCII).copyOf(count * 2)
        for (i in 0 until count) map[register + i] = ((bytes[2 * i].toInt() and 0xff) shl 8) or (bytes[2 * i + 1].toInt() and 0xff)
    }

    /** The text held in registers, as [putText] stores it. */
    fun text(map: Map<Int, Int>, register: Int, count: Int): String =
        (0 until count).flatMap { listOf((map[register + it]!! shr 8).toByte(), map[register + it]!!.toByte()) }
            .toByteArray().toString(Charsets.US_ASCII).trimEnd('\u0000')

    private fun exception(fn: Int) = byteArrayOf(1, (fn or 0x80).toByte(), 2)

    private fun word(frame: ByteArray, at: Int) = ((frame[at].toInt() and 0xff) shl 8) or (frame[at + 1].toInt() and 0xff)
}
