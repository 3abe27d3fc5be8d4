package ab

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.Toast
import com.se.module.sesolar.R
import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.InverterType
import com.solrivex.ble.command.BleCommand
import com.solrivex.ble.modbus.ModbusRequestPacket
import com.solrivex.custom.SEInputEditText
import com.solrivex.view.activities.ESetupLoginBleActivity
import ma.BleAppData
import ma.BleCommandManager

/* The login screen's small UI steps; the number picks the step, as the screen passes it. */

/** A tap on a scanned inverter selects it. */
class UiTaskF(private val act: ESetupLoginBleActivity, private val n: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        act.loginViewModel.select(act.loginViewModel.devices[position])
    }
}

/** 0: loading done; 1: scan completed. Both close the loading dialog. */
class UiTaskG(private val act: ESetupLoginBleActivity, private val n: Int) : Runnable {
    override fun run() {
        act.dialog?.dismiss()
    }
}

/** 0: shows the help hint; 1: after navigating on, closes the loading dialog. */
class UiTaskH(private val act: ESetupLoginBleActivity, private val n: Int) : Runnable {
    override fun run() {
        if (n == 0) AlertDialog.Builder(act).setMessage(R.string.sesolar_help_text).setPositiveButton(android.R.string.ok, null).show()
        else act.dialog?.dismiss()
    }
}

/** 0: a Bluetooth permission was denied; 1: Bluetooth is off, so asks to enable it. */
class UiTaskI(private val act: ESetupLoginBleActivity, private val n: Int) : Runnable {
    override fun run() {
        if (n == 0) Toast.makeText(act, R.string.sesolar_permission_denied_str, Toast.LENGTH_SHORT).show()
        else act.requestEnableBluetooth()
    }
}

/** 0: no user name; 1: shows the loading dialog. */
class UiTaskJ(private val act: ESetupLoginBleActivity, private val n: Int) : Runnable {
    override fun run() {
        if (n == 0) {
            act.dismissLoading()
            act.showErrorMessage(R.string.sesolar_invalid_user_name_str)
        } else if (act.dialog?.isShowing != true) {
            act.dialog = Dialog(act).apply {
                setContentView(ProgressBar(act))
                setCancelable(false)
                show()
            }
        }
    }
}

/** 0: disconnected, so the scan list comes back; 1: connected, so it goes; 2: connects the selected inverter, unless the screen is finishing. */
class UiTaskK(private val act: ESetupLoginBleActivity, private val n: Int) : Runnable {
    override fun run() {
        when (n) {
            0 -> {
                act.scanListLayout.visibility = View.VISIBLE
                act.startBleScan()
            }
            1 -> act.scanListLayout.visibility = View.GONE
            else -> if (!act.isFinishing) act.loginViewModel.connectSelected()
        }
    }
}

/** Shows an error message. */
class UiTaskL(private val act: ESetupLoginBleActivity, private val strResId: Int, private val n: Int) : Runnable {
    override fun run() {
        act.dialog?.dismiss()
        Toast.makeText(act, strResId, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Takes the inverter's identity (5002: type code, 5003-5004: FGA), then checks the typed password
 * against the user's password registers (10 registers at 36039 for User, 36050 for Admin, zero-padded),
 * as the password change does. A match logs in and goes on to the country check.
 */
class UiTaskO(private val act: ESetupLoginBleActivity) : BleCommand.Callback {
    override fun onResponse(data: ByteArray, modbusRequestPacket: ModbusRequestPacket) {
        val appData = BleAppData.getInstance()
        val type = ((data[0].toInt() and 0xff) shl 8) or (data[1].toInt() and 0xff)
        appData.inverterType = InverterType.values().firstOrNull { it.value == type } ?: InverterType.NotAvailable
        appData.fga = ((data[2].toInt() and 0xff) shl 24) or ((data[3].toInt() and 0xff) shl 16) or
            ((data[4].toInt() and 0xff) shl 8) or (data[5].toInt() and 0xff)
        val address = if (appData.userName.get() == "User") 36039 else 36050
        val packet = ModbusRequestPacket(address, 10.toShort(), ModbusRequestPacket.RequestType.MODBUS_READ_HOLDING_REGISTERS_3X)
        BleCommandManager.getInstance().send(BleCommand(packet, object : BleCommand.Callback {
            override fun onResponse(data: ByteArray, modbusRequestPacket: ModbusRequestPacket) {
                val typed = act.findViewById<SEInputEditText>(R.id.password_input_layout).editableText.chars().toArray()
                val expected = ByteArray(20)
                typed.forEachIndexed { i, c -> if (i < 20) expected[i] = c.toByte() }
                typed.fill(0)
                val matches = expected.contentEquals(data)
                expected.fill(0)
                data.fill(0)
                if (matches) {
                    appData.loggedIn.set(true)
                    appData.refreshAllowed.set(true)
                    act.checkCountryStatus()
                } else {
                    act.showErrorMessage(R.string.sesolar_wrong_password_str)
                }
            }

            override fun onError(status: BleErrorCodes) = act.onBleError(status)
        }))
    }

    override fun onError(status: BleErrorCodes) = act.onBleError(status)
}
