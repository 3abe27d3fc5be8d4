/*
 * Drives one firmware transfer through the command manager and exposes progress and an updating
 * flag for the screen. send first writes the upgrade-mode register, and only its success starts
 * the YMODEM steps. Each step's acknowledgement sends the next step, so blocks never overlap. A
 * failure of the mode write or of any block clears isUpdating and goes to onError.
 */
package handlers

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BleCommand2
import com.solrivex.ble.modbus.ModbusRequestPacket
import com.solrivex.ble.ymodem.YModemBlock
import ma.BleCommandManager
import utils.AssetReader

/**
 * A firmware transfer: the inverter is put into upgrade mode (0x55AA written to [UPGRADE_MODE]), then the
 * file goes to its boot loader over YMODEM (block 0 with name and size, 1024-byte blocks, EOT, empty block 0).
 */
class FirmwareUpdateHandler(@JvmField val action: UpdateAction) {
    @JvmField val message = ObservableField<String>()
    @JvmField val progress = ObservableField("0")
    @JvmField val progressValue = ObservableInt()
    @JvmField val isUpdating = ObservableBoolean()

    fun interface UpdateAction {
        fun start()
    }

    fun send(name: String, bytes: ByteArray, onError: (BleErrorCodes) -> Unit, onDone: () -> Unit) {
        // The last chunk holds only the file's tail: 2500 bytes give chunks of 1024, 1024 and 452.
        val chunks = bytes.toList().chunked(1024).map { it.toByteArray() }
        val manager = BleCommandManager.getInstance()
        fun step(i: Int) {
            val callback = object : YModemBlock.Callback {
                override fun onAcknowledged() {
                    // There are chunks.size + 3 steps, so 2 chunks give 5 steps, and the
                    // acknowledgements of steps 0 to 4 show 20, 40, 60, 80 and 100.
                    progressValue.set(((i + 1) * 100 / (chunks.size + 3)).coerceAtMost(100))
                    progress.set(progressValue.get().toString())
                    // Step chunks.size + 2 is the closing empty header, and its acknowledgement
                    // ends the transfer.
                    if (i < chunks.size + 2) step(i + 1) else {
                        isUpdating.set(false)
                        onDone()
                    }
                }

                override fun onError(status: BleErrorCodes) {
                    isUpdating.set(false)
                    onError(status)
                }
            }
            manager.send(
                when {
                    i == 0 -> YModemBlock.header(name, bytes.size.toLong(), callback)
                    i <= chunks.size -> YModemBlock.data(i, chunks[i - 1], callback)
                    i == chunks.size + 1 -> YModemBlock.end(callback)
                    else -> YModemBlock.header("", 0, callback)
                }
            )
        }
        isUpdating.set(true)
        manager.send(BleCommand2(ModbusRequestPacket(UPGRADE_MODE, AssetReader.toBytes(0x55AA)), object : BleCommand2.BleCommandCallback {
            override fun onSuccess(response: ModbusRequestPacket) = step(0)
            override fun onFailure(code: BleErrorCodes) {
                isUpdating.set(false)
                onError(code)
            }
        }))
    }

    companion object {
        const val UPGRADE_MODE = 30099
    }
}
