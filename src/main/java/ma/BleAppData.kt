/*
 * A single, eagerly created instance holds the observable session state that screens bind to and
 * handlers write. The command manager sets the connection flags and device name on connect. On
 * disconnect it clears the connection, login and refresh flags. Handlers that read the version
 * block or the serial register store the serial number here.
 */
package ma

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solrivex.ble.InverterType

/** What the module knows of the session and the connected inverter, shared by all screens. */
class BleAppData private constructor() {
    @JvmField
    val rememberLogin = ObservableBoolean()
    @JvmField
    val loggedIn = ObservableBoolean()
    @JvmField
    val isDeviceConnected = ObservableBoolean()
    @JvmField
    val ready = ObservableBoolean()
    @JvmField
    val countrySelectionRequired = ObservableBoolean()
    @JvmField
    val isModuleForeSetup = ObservableBoolean()
    @JvmField
    val refreshAllowed = ObservableBoolean()
    @JvmField
    val userRole = ObservableField<String>()
    @JvmField
    val userName = ObservableField<String>()
    @JvmField
    val deviceName = ObservableField<String>()
    @JvmField
    val serialNumber = ObservableField<String>()

    @JvmField
    var inverterType: InverterType = InverterType.NotAvailable

    /** Register 5004 as read at login. */
    @JvmField
    var fga: Int = 0

    /**
     * Gives fga as decimal text, so 12 becomes "12".
     */
    fun getFga(): String = fga.toString()

    companion object {
        private val instance = BleAppData()

        @JvmStatic
        fun getInstance(): BleAppData = instance
    }
}
