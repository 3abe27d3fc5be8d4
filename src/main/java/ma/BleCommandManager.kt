package ma

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BaseCommand
import io.reactivex.disposables.Disposable

/**
 * Finds inverters through its [radio] (the phone's [RxBleRadio], set by the solar module), keeps the
 * link to one, and sends commands one at a time: each reply goes to the command that waits for it,
 * then the next is written. All work runs on the main thread; [send] may be called from any thread.
 */
class BleCommandManager private constructor() {
    /** The radio that discovers inverters. */
    fun interface Radio {
        /** Starts a scan; each inverter found goes to [found], from any thread. Gives what stops the scan. */
        fun scan(found: (BleDevice) -> Unit): Disposable
    }

    var radio: Radio? = null
    var device: BleDevice? = null
        private set
    private var linking: BleDevice? = null
    private val queue = ArrayDeque<BaseCommand>()
    private var current: BaseCommand? = null
    private val main = Handler(Looper.getMainLooper())
    private var scanning: Runnable? = null
    private val timeout = Runnable { current?.let { current = null; it.fail(BleErrorCodes.COMMAND_NOT_RESPONDING); next() } }

    /** A pairing request while a command waits fails that command. */
    val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothDevice.ACTION_PAIRING_REQUEST) {
                current?.let { current = null; it.fail(BleErrorCodes.REQUESTING_FOR_PAIRING); next() }
            }
        }
    }

    /** Scans for [SCAN_MS], or until a connection is made; then [done]. */
    fun scan(found: (BleDevice) -> Unit, done: () -> Unit) {
        main.post {
            stopScan()
            val scan = radio?.scan { device -> main.post { found(device) } }
            scanning = Runnable { scanning = null; scan?.dispose(); done() }.also { main.postDelayed(it, SCAN_MS) }
        }
    }

    private fun stopScan() = scanning?.let { main.removeCallbacks(it); it.run() }

    /**
     * Links [target] in place of any earlier pick, without holding the main thread; [done] hears there
     * whether it connected, and [dropped] when its link drops once up (the device is let go as by [disconnect]).
     */
    fun connect(target: BleDevice, done: (Boolean) -> Unit, dropped: () -> Unit) {
        stopScan()
        disconnect()
        linking = target
        target.link.open({ frame -> main.post { onFrame(frame) } }) { opened -> main.post {
            if (target === device) {
                disconnect()
                dropped()
            } else if (target === linking) {
                linking = null
                if (opened) {
                    device = target
                    BleAppData.getInstance().deviceName.set(target.name)
                    BleAppData.getInstance().isDeviceConnected.set(true)
                    BleAppData.getInstance().ready.set(true)
                }
                done(opened)
            }
        } }
    }

    fun disconnect() {
        linking?.link?.close()
        linking = null
        device?.link?.close()
        device = null
        BleAppData.getInstance().isDeviceConnected.set(false)
        BleAppData.getInstance().ready.set(false)
        BleAppData.getInstance().loggedIn.set(false)
        BleAppData.getInstance().refreshAllowed.set(false)
        main.removeCallbacks(timeout)
        val pending = listOfNotNull(current) + queue
        current = null
        queue.clear()
        pending.forEach { it.fail(BleErrorCodes.FORCE_DISCONNECTION) }
    }

    fun send(command: BaseCommand) {
        main.post {
            queue.addLast(command)
            next()
        }
    }

    private fun next() {
        if (current != null) return
        val command = queue.removeFirstOrNull() ?: return
        val link = device?.link
        if (link == null) {
            command.fail(BleErrorCodes.DEVICE_NOT_CONNECTED)
            next()
            return
        }
        current = command
        command.status = BaseCommand.Status.PROCESSING
        command.timestamp = System.currentTimeMillis()
        main.postDelayed(timeout, TIMEOUT_MS)
        link.write(command.encode())
    }

    private fun onFrame(frame: ByteArray) {
        val command = current ?: return
        current = null
        main.removeCallbacks(timeout)
        command.handleResponse(frame)
        next()
    }

    companion object {
        private const val TIMEOUT_MS = 5000L
        private const val SCAN_MS = 10000L
        private val instance = BleCommandManager()

        @JvmStatic
        fun getInstance(): BleCommandManager = instance
    }
}
