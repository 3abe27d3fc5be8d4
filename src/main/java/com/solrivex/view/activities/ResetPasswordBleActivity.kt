/*
 * Lets a signed-in User or Admin change the device password, or set a new one after the
 * serial-number step, over BLE Modbus. onCreate picks the mode from the user_name extra. With the
 * extra, the change form with an old-password field opens directly; without it, the serial-number
 * form comes first and showResetPasswordLayout later swaps in the same password form. onSubmit
 * checks the connection, the user name, the lengths and that both new entries match. It then
 * either reads the account's stored password registers through PasswordCallback or writes the new
 * password at once. Password characters copied into arrays are zeroed after use, and the edit
 * fields are cleared on pause.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import common.PasswordCallback

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarActivityBleResetPasswordLayoutBinding
import com.se.module.sesolar.databinding.SesolarConfirmSerialNoLayoutBinding
import com.se.module.sesolar.databinding.SesolarResetPasswordLayoutBinding
import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BleCommand
import com.solrivex.ble.command.BleCommand2
import com.solrivex.ble.modbus.ModbusRequestPacket

import java.util.Arrays

import ma.BleAppData
import ma.BleCommandManager

import handlers.ConfirmSerialNoHandler

class ResetPasswordBleActivity : BaseActivity(),
    ConfirmSerialNoHandler.SerialNoCallback {

    val handler = ConfirmSerialNoHandler(this)
    /**
     * Inflated once in onCreate and used by both modes; its three password fields feed onSubmit
     * and sendNewPassword.
     */
    private lateinit var resetPasswordLayout: SesolarResetPasswordLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding: SesolarActivityBleResetPasswordLayoutBinding =
            DataBindingUtil.setContentView(
                this, R.layout.sesolar_activity_ble_reset_password_layout
            )
        dataBinding.setHandler(handler)
        handler.reset()

        resetPasswordLayout = SesolarResetPasswordLayoutBinding.inflate(
            LayoutInflater.from(this)
        )
        resetPasswordLayout.setHandler(handler)

        val intent = intent
        // Only the presence of the extra is checked; the user name itself is taken from BleAppData
        // and trimmed.
        if (!TextUtils.isEmpty(intent?.getStringExtra("user_name"))) {
            handler.userName.set(
                BleAppData.getInstance().userName.get()?.trim()
            )
            findViewById<FrameLayout>(R.id.frameLayout).addView(resetPasswordLayout.root)
            // Change mode hides the header and shows the old-password field, which onSubmit then
            // length-checks.
            handler.showHeader.set(false)
            handler.showOldPassword.set(true)
            val headerTextView = findViewById<TextView>(R.id.headerTextView)
            headerTextView.setText(R.string.sesolar_str_change_password)
        } else {
            val serialNoLayout =
                SesolarConfirmSerialNoLayoutBinding.inflate(LayoutInflater.from(this))
            serialNoLayout.setHandler(handler)

            findViewById<FrameLayout>(R.id.frameLayout).addView(serialNoLayout.root)
            // Serial mode hides the old-password field, so onSubmit skips the old-password check
            // and writes the new password directly.
            handler.isSerialMode.set(true)
            handler.showOldPassword.set(false)
            val headerTextView = findViewById<TextView>(R.id.headerTextView)
            headerTextView.setText(R.string.sesolar_str_reset_password)
        }
    }

    /**
     * Cancelling either form leads to reconnect.
     */
    override fun onCancel() {
        reconnect()
    }

    override fun onSubmit() {
        // A lost connection sends the user to reconnect before any field is checked.
        if (!handler.appData().isDeviceConnected.get()) {
            reconnect()
            return
        }
        if (!TextUtils.isEmpty(handler.userName.get())) {
            // Only the names User and Admin pass, compared case-insensitively after trimming; any
            // other name gets the invalid-user message further down.
            if (handler.userName
                    .get()?.trim()
                    .equals("User", true)
                || handler.userName
                    .get()?.trim()
                    .equals("Admin", true)
            ) {
                if (handler.showOldPassword.get()) {
                    val length = resetPasswordLayout.oldPasswordEditText.editableText
                        .length

                    // The old password must be 6–20 characters; 5 or 21 characters both give the
                    // incorrect-password message before any BLE traffic.
                    if (length >= 6) {
                        if (resetPasswordLayout.oldPasswordEditText
                                .editableText.length > 20
                        ) {
                            showMessage("The old password you have entered is incorrect.")
                            return
                        }
                    } else {
                        showMessage("The old password you have entered is incorrect.")
                        return
                    }
                }
                // The new and confirmed passwords must each be 8–20 characters; a 7- or
                // 21-character entry stops here with a length message.
                if (resetPasswordLayout.newPasswordEditText
                        .editableText.length < 8
                ) {
                    showMessage("New password is invalid. Please check the length.")
                    return
                }
                if (resetPasswordLayout.newPasswordEditText
                        .editableText.length > 20
                ) {
                    showMessage("New password is invalid. Please check the length.")
                    return
                }
                if (resetPasswordLayout.confirmPasswordEditText
                        .editableText.length < 8
                ) {
                    showMessage("Confirmed password is invalid. Please check the length.")
                    return
                }
                if (resetPasswordLayout.confirmPasswordEditText
                        .editableText.length > 20
                ) {
                    showMessage("Confirmed password is invalid. Please check the length.")
                    return
                }
                // chars().toArray() copies the text into int arrays, so the two entries can be
                // compared with Arrays.equals and then zeroed.
                val charArray =
                    resetPasswordLayout.newPasswordEditText
                        .editableText.chars().toArray()
                val confirmed =
                    resetPasswordLayout.confirmPasswordEditText
                        .editableText.chars().toArray()
                // On a mismatch both copies are zeroed before returning, as on every exit after
                // they are made.
                if (!Arrays.equals(charArray, confirmed)) {
                    showMessage(
                        getString(R.string.sesolar__PWD_DIFF_ENTER_AGAIN)
                    )
                    for (i in charArray.indices) {
                        charArray[i] = 0
                    }
                    for (i in confirmed.indices) {
                        confirmed[i] = 0
                    }
                    return
                }
                if (handler.showOldPassword.get()) {
                    // Read the stored password registers of the signed-in account first
                    var sfa: Int
                    // Uses the user name held in BleAppData rather than the handler field; a null
                    // name becomes "null" through toString and ends in the invalid-user message.
                    // User maps to register 36039 and Admin to 36050.
                    sfa = if (handler.appData().userName.get().toString().trim()
                            .equals("User", true)
                    ) {
                        36039
                    } else if (handler.appData().userName.get().toString().trim()
                            .equals("Admin", true)
                    ) {
                        36050
                    } else {
                        showMessage(getString(R.string.sesolar_invalid_user_name_str))
                        for (i in charArray.indices) {
                            charArray[i] = 0
                        }
                        for (i in confirmed.indices) {
                            confirmed[i] = 0
                        }
                        return
                    }
                    // Reads 10 registers from that address. PasswordCallback receives the result,
                    // and on this path onSubmit itself sends no new password.
                    val packet = ModbusRequestPacket(
                        sfa, 10.toShort(),
                        ModbusRequestPacket.RequestType.MODBUS_READ_HOLDING_REGISTERS_3X
                    )
                    val command =
                        BleCommand(
                            packet,
                            PasswordCallback(this@ResetPasswordBleActivity)
                        )
                    BleCommandManager.getInstance().send(command)
                } else {
                    sendPasswordChange()
                }
                // The copies are zeroed here after either the read or the write has been sent.
                for (i in charArray.indices) {
                    charArray[i] = 0
                }
                for (i in confirmed.indices) {
                    confirmed[i] = 0
                }
                return
            }
            // Reached when a non-empty name is neither User nor Admin.
            showMessage(getString(R.string.sesolar_invalid_user_name_str))
            return
        }
        // Reached when the user name is empty or null.
        showMessage(getString(R.string.sesolar_invalid_user_name_str))
    }

    /**
     * onSubmit reaches this only after the name passed the User/Admin check, so there the else
     * branch means Admin: User gives 36039 and anything else 36050.
     */
    fun sendPasswordChange() {
        var sfa: Int
        if (handler.userName
                .get()?.trim()
                .equals("User", true)
        ) {
            sfa = 36039
        } else {
            sfa = 36050
        }
        sendNewPassword(sfa)
    }

    /**
     * Checks the connection again before reading the new-password field.
     */
    fun sendNewPassword(sfa: Int) {
        if (!BleAppData.getInstance().isDeviceConnected.get()) {
            reconnect()
            return
        }
        val newPassword =
            resetPasswordLayout.newPasswordEditText.editableText.chars().toArray()
        // Fixed 20-byte block in which each character becomes one byte (toByte keeps the low 8
        // bits). "abcdefgh" fills bytes 0–7 and leaves bytes 8–19 at 0. onSubmit's 20-character
        // limit keeps its input within the block.
        val bArea = ByteArray(20)
        for (i in newPassword.indices) {
            bArea[i] = newPassword[i].toByte()
        }
        // The int copy is zeroed at once; bArea stays alive until ResetPasswordCallback wipes it.
        for (i in newPassword.indices) {
            newPassword[i] = 0
        }
        val packet = ModbusRequestPacket(sfa, bArea)
        val command = BleCommand2(
            packet,
            ResetPasswordCallback(bArea, packet, this)
        )
        BleCommandManager.getInstance().send(command)
    }

    // Wipes the password bytes and the packet once the write has finished
    class ResetPasswordCallback internal
    constructor(
        private val bArea: ByteArray,
        private val modbusReq: ModbusRequestPacket,
        private val setupActivity: ResetPasswordBleActivity
    ) : BleCommand2.BleCommandCallback {

        // On success it zeroes the buffer, clears the response data and closes the screen on the
        // UI thread.
        override fun onSuccess(response: ModbusRequestPacket) {
            for (i in bArea.indices) {
                bArea[i] = 0
            }
            response.clearData()

            val activity = setupActivity
            activity.runOnUiThread { activity.finish() }
        }

        // On failure it clears the request packet rather than a response, then passes the error to
        // the activity's onError.
        override fun onFailure(code: BleErrorCodes) {
            for (i in bArea.indices) {
                bArea[i] = 0
            }
            modbusReq.clearData()
            setupActivity.onError(code)
        }
    }

    /**
     * Messages for the serial-number checks that ConfirmSerialNoHandler reports through
     * SerialNoCallback.
     */
    override fun onSerialNoEmpty() {
        showMessage("Please enter serial number.")
    }

    override fun onSerialNoMismatched() {
        showMessage(getString(R.string.sesolar_serial_no_mismatch_str))
    }

    /**
     * Replaces the serial-number form with the shared password form in the same frame.
     */
    override fun showResetPasswordLayout() {
        findViewById<FrameLayout>(R.id.frameLayout).removeAllViews()
        findViewById<FrameLayout>(R.id.frameLayout)
            .addView(resetPasswordLayout.root)
    }

    /**
     * Skips the toast once the activity is finishing and posts it to the UI thread, so callers on
     * other threads can use it.
     */
    fun showMessage(message: String?) {
        if (!isFinishing) {
            runOnUiThread {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clears all three password fields each time the screen leaves the foreground, so they are
     * empty when it returns.
     */
    override fun onPause() {
        super.onPause()
        resetPasswordLayout.oldPasswordEditText.text?.clear()
        resetPasswordLayout.newPasswordEditText.text?.clear()
        resetPasswordLayout.confirmPasswordEditText.text?.clear()
    }
}
