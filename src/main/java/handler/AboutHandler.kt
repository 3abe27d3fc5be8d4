/*
 * Reads the version block in one 50-register request. It puts the first four 20-byte texts into
 * the bound version fields and the fifth into the shared serial number.
 */
package handler

import androidx.databinding.ObservableField
import ma.BleAppData
import wa.BleHeaderHandler

/** The About screen: the versions and serial number read from the inverter. */
class AboutHandler(private val callback: RefreshCallback) : BleHeaderHandler() {
    @JvmField val versionArm = ObservableField<String>()
    @JvmField val versionDsp = ObservableField<String>()
    @JvmField val versionPvd = ObservableField<String>()
    @JvmField val versionCpld = ObservableField<String>()

    fun initialize() = refresh()

    fun refresh(done: () -> Unit = {}) {
        // done runs after either a reply or an error, so a caller's spinner stops both ways. Text
        // index n covers bytes n*20 to n*20+19.
        InverterRegisters.read(InverterRegisters.VERSIONS, 50, { done() }) { data ->
            versionArm.set(InverterRegisters.text(data, 0))
            versionDsp.set(InverterRegisters.text(data, 1))
            versionPvd.set(InverterRegisters.text(data, 2))
            versionCpld.set(InverterRegisters.text(data, 3))
            BleAppData.getInstance().serialNumber.set(InverterRegisters.text(data, 4))
            done()
        }
    }

    /** The screen that shows the refresh indicator. */
    interface RefreshCallback
}
