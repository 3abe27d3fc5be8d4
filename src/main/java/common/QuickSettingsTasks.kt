package common

import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BleCommand2
import com.solrivex.ble.modbus.ModbusRequestPacket
import com.solrivex.view.activities.QuickSettingsBleActivity

/* The quick-settings screen's steps, as the screen names them. */

/** 1: shows the loading state; 0: the inverter is not ready (its link is down), so the write chain cannot start. */
class ConnectTask(private val act: QuickSettingsBleActivity, private val n: Int) : Runnable {
    override fun run() {
        if (n == 1) act.handler.isLoading.set(true) else act.runOnUiThread { act.onError(BleErrorCodes.DEVICE_NOT_CONNECTED) }
    }
}

/** Hides the loading state. */
class RefreshTask(private val act: QuickSettingsBleActivity, private val n: Int) : Runnable {
    override fun run() = act.handler.isLoading.set(false)
}

/** A step of the write chain: success goes on with [next], failure ends the chain with the error. */
open class QuickSettingsStep(private val act: QuickSettingsBleActivity, private val next: () -> Unit) : BleCommand2.BleCommandCallback {
    override fun onSuccess(response: ModbusRequestPacket) = next()
    override fun onFailure(code: BleErrorCodes) = act.onError(code)
}

class CountryCodeCallback(act: QuickSettingsBleActivity) : QuickSettingsStep(act, { act.sendDateTime() })
class PowerCompanyCallback(act: QuickSettingsBleActivity) : QuickSettingsStep(act, { act.sendDateTime() })
class ModbusAddressCallback(act: QuickSettingsBleActivity) : QuickSettingsStep(act, { act.sendDisplayConfig(act) })
class DisplayConfigCallback(act: QuickSettingsBleActivity) : QuickSettingsStep(act, { act.openSetupReview() })
