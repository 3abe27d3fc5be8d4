package wa

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.solrivex.ble.BleErrorCodes
import handler.InverterRegisters
import oa.BleCallbackHub

/**
 * A list of the inverter's records, with the screen that listens to it. As a log, the records of
 * [commandCode] sit in input registers from [LOGS] + 200 x code: the code, the record count, then the
 * records, one register per column; [start] reads them and [saveTo] writes them as CSV.
 */
abstract class BaseHandler(protected val actions: HistoryActions?) {
    @JvmField
    var listener: Listener? = null

    @JvmField
    var context: Context? = null

    var commandCode = 0

    /** The CSV header; a record has one register per column unless [width] says otherwise. */
    protected open val columns = listOf<String>()
    protected open val width get() = columns.size
    private var records = IntArray(0)

    interface Listener

    /** What the record list reports to its owner. */
    interface HistoryActions {
        fun onProgressUpdate(progress: Int)
        fun onNotAvailable()
        fun handleError(bleErrorCodes: BleErrorCodes)
        fun onDataReceived(data: ByteArray?)
        fun startRecording()
    }

    fun start() {
        val base = LOGS + 200 * commandCode
        val onError = { code: BleErrorCodes -> BleCallbackHub.getInstance().listener?.onBleError(code) ?: Unit }
        InverterRegisters.read(base, 2, onError) { head ->
            val total = InverterRegisters.word(head, 2) * width
            if (total == 0) return@read actions?.onNotAvailable() ?: Unit
            val data = java.io.ByteArrayOutputStream().apply { write(head) }
            fun next(at: Int) {
                InverterRegisters.read(base + 2 + at, minOf(120, total - at), onError) { part ->
                    data.write(part)
                    val done = at + part.size / 2
                    actions?.onProgressUpdate(100 * done / total)
                    if (done < total) next(done) else actions?.onDataReceived(data.toByteArray())
                }
            }
            next(0)
        }
    }

    /** Whether [data] is this log: its code, then as many records as it counts. */
    fun matches(data: ByteArray): Boolean {
        if (data.size < 4 || InverterRegisters.word(data) != commandCode) return false
        records = IntArray(data.size / 2 - 2) { InverterRegisters.word(data, 4 + 2 * it) }
        return records.size == InverterRegisters.word(data, 2) * width
    }

    fun saveTo(context: Context, file: DocumentFile) {
        val rows = records.toList().chunked(width).map { row(it) }
        context.contentResolver.openOutputStream(file.uri)!!.use {
            it.write((listOf(columns.joinToString(",")) + rows).joinToString("\n", postfix = "\n").toByteArray())
        }
    }

    protected open fun row(record: List<Int>) = record.joinToString(",")

    /** Three registers as the events keep a time: year since 2000 and month, day and hour, minute and second. */
    protected fun time(r: List<Int>, at: Int) = "20%02d-%02d-%02d %02d:%02d:%02d".format(
        r[at] shr 8, r[at] and 0xff, r[at + 1] shr 8, r[at + 1] and 0xff, r[at + 2] shr 8, r[at + 2] and 0xff)

    companion object {
        const val LOGS = 40000
    }
}
