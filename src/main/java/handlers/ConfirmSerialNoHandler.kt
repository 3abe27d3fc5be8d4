/*
 * Holds the password screen's bound fields and fetches the inverter's serial number for the user
 * to confirm. reset shows the cached serial at once. When a device is connected, it then replaces
 * both that field and the shared copy with a fresh read, and a failed read goes to the callback's
 * onError. The submit action reaches callback.onSubmit through changePasswordListener.
 */
package handlers

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BleCommand
import com.solrivex.ble.modbus.ModbusRequestPacket
import ma.BleAppData
import ma.BleCommandManager
import wa.BleHeaderHandler

/** The password screen's model: the serial number check, then the new (and old) password. */
class ConfirmSerialNoHandler(@JvmField val callback: SerialNoCallback) : BleHeaderHandler() {
    @JvmField
    val userName = ObservableField<String>()

    @JvmField
    val serialNoFromUser = ObservableField<String>()

    @JvmField
    val serialNoFromDevice = ObservableField<String>()

    @JvmField
    val showHeader = ObservableBoolean(true)

    @JvmField
    val showOldPassword = ObservableBoolean()

    @JvmField
    val isSerialMode = ObservableBoolean()

    @JvmField
    val isUserNameEditable = ObservableBoolean(true)

    @JvmField
    val changePasswordListener = ChangePasswordListener { callback.onSubmit() }

    fun appData(): BleAppData = BleAppData.getInstance()

    /** Clears the typed values and reads the inverter's serial number (10 registers of ASCII at 4990). */
    fun reset() {
        serialNoFromUser.set(null)
        // The cached value is shown first, so the field has content while the read runs and also
        // when no inverter is connected.
        serialNoFromDevice.set(appData().serialNumber.get())
        if (!appData().isDeviceConnected.get()) return
        val packet = ModbusRequestPacket(SERIAL_ADDRESS, 10.toShort(), ModbusRequestPacket.RequestType.MODBUS_READ_REGISTERS_4X)
        BleCommandManager.getInstance().send(BleCommand(packet, object : BleCommand.Callback {
            override fun onResponse(data: ByteArray, modbusRequestPacket: ModbusRequestPacket) {
                // The whole reply is taken as text, and trailing NUL padding and spaces are cut
                // before the value is stored and shown.
                val serial = String(data, Charsets.US_ASCII).trimEnd('\u0000', ' ')
                appData().serialNumber.set(serial)
                serialNoFromDevice.set(serial)
            }

            override fun onError(status: BleErrorCodes) = callback.onError(status)
        }))
    }

    fun interface ChangePasswordListener {
        fun onChangePassword()
    }

    interface SerialNoCallback {
        fun onCancel()
        fun onSubmit()
        fun onSerialNoEmpty()
        fun onSerialNoMismatched()
        fun showResetPasswordLayout()
        fun onError(code: BleErrorCodes)
        /**
         * A match goes straight to the reset layout unless an implementer overrides this.
         * onNotConnected likewise reports DEVICE_NOT_CONNECTED through onError.
         */
        fun onSerialNoMatched() = showResetPasswordLayout()
        fun onNotConnected() = onError(BleErrorCodes.DEVICE_NOT_CONNECTED)
    }

    companion object {
        const val SERIAL_ADDRESS = 4990
    }
}
