/*
 * Handles the inverter's reply to the old-password read on the reset screen. A match asks the
 * activity to send the change; otherwise an error is shown.
 */
package common

import com.se.module.sesolar.R
import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BleCommand
import com.solrivex.ble.modbus.ModbusRequestPacket
import com.solrivex.custom.SEInputEditText
import com.solrivex.view.activities.ResetPasswordBleActivity

/** Compares the typed old password with the 20 bytes read from the inverter; a match sends the new one. */
class PasswordCallback(private val activity: ResetPasswordBleActivity) : BleCommand.Callback {
    override fun onResponse(data: ByteArray, modbusRequestPacket: ModbusRequestPacket) {
        val typed = activity.findViewById<SEInputEditText>(R.id.oldPasswordEditText).editableText.chars().toArray()
        val old = ByteArray(20)
        // Keeps the first 20 chars as their low bytes. For example, "ab" gives 97, 98 and 18
        // zeros, and data must equal exactly those 20 bytes.
        typed.forEachIndexed { i, c -> if (i < 20) old[i] = c.toByte() }
        // The typed codes, the padded copy and the response are zeroed before the result is acted
        // on.
        typed.fill(0)
        val matches = old.contentEquals(data)
        old.fill(0)
        data.fill(0)
        if (matches) activity.sendPasswordChange()
        else activity.showMessage("The old password you have entered is incorrect.")
    }

    override fun onError(status: BleErrorCodes) = activity.onError(status)
}
