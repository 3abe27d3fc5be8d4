package listeners

import android.content.DialogInterface
import com.solrivex.view.activities.QuickSettingsBleActivity

/** When the Modbus address dialog closes, the screen shows the address it now holds. */
class DialogDismissListener(private val act: QuickSettingsBleActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = act.handler.modbusAddress.notifyChange()
}
