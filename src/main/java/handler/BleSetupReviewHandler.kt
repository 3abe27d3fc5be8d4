/*
 * Holds the dashboard's bound values and fills them from four register reads queued together on
 * the command manager. The manager answers them one at a time in the order they were queued, so
 * the state read finishes last. That read is the only one that stamps the time and calls done. The
 * versions go to the version fields, and the serial number goes to the shared app data.
 */
package handler

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solrivex.utils.InverterState
import ma.BleAppData
import java.text.DateFormat
import java.util.Date

/** The dashboard's values, read from the inverter: powers, state, versions and serial number. */
class BleSetupReviewHandler {
    @JvmField val pvPowerValue = ObservableInt()
    @JvmField val gridPowerValue = ObservableInt()
    @JvmField val pvPowerValueStr = ObservableField<String>()
    @JvmField val gridPowerValueStr = ObservableField<String>()
    @JvmField val versionARM = ObservableField<String>()
    @JvmField val versionDSP = ObservableField<String>()
    @JvmField val versionPVD = ObservableField<String>()
    @JvmField val versionCPLD = ObservableField<String>()
    @JvmField val timeStamp = ObservableField<String>()
    @JvmField val inverterState = ObservableField(InverterState.NotAvailable)

    /**
     * Receives the dashboard's button clicks. It stays null until a screen sets it.
     */
    @JvmField
    var listener: Listener? = null

    fun getBleAppData(): BleAppData = BleAppData.getInstance()

    fun refresh(done: () -> Unit = {}) {
        InverterRegisters.read(InverterRegisters.VERSIONS, 50) { data ->
            versionARM.set(InverterRegisters.text(data, 0))
            versionDSP.set(InverterRegisters.text(data, 1))
            versionPVD.set(InverterRegisters.text(data, 2))
            versionCPLD.set(InverterRegisters.text(data, 3))
            getBleAppData().serialNumber.set(InverterRegisters.text(data, 4))
        }
        InverterRegisters.read(InverterRegisters.PV_POWER, 1) { data ->
            pvPowerValue.set(InverterRegisters.word(data))
            pvPowerValueStr.set("${pvPowerValue.get()} W")
        }
        InverterRegisters.read(InverterRegisters.GRID_POWER, 1) { data ->
            gridPowerValue.set(InverterRegisters.word(data).toShort().toInt())
            gridPowerValueStr.set("${gridPowerValue.get()} W")
        }
        InverterRegisters.read(InverterRegisters.STATE, 1, { done() }) { data ->
            val code = InverterRegisters.word(data)
            // A code that matches no state shows NotAvailable instead of failing.
            inverterState.set(InverterState.values().firstOrNull { it.code == code } ?: InverterState.NotAvailable)
            timeStamp.set(DateFormat.getTimeInstance().format(Date()))
            done()
        }
    }

    interface Listener {
        fun onRunInfoClick()
        fun onFaultClick()
        fun onReportClick()
        fun onSettingsClick()
        fun onFinishClick()
    }
}
