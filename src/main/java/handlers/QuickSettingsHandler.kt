/*
 * Holds the quick-settings screen's bound values and turns its clicks into calls on the Callback
 * given to setCallback. Date and time parts are kept as separate ints and are formatted into the
 * text fields only when loadDate or loadTime runs. The power-company list is built lazily from a
 * string array, and each option carries its array position as its index.
 */
package handlers

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.se.module.sesolar.R
import com.solrivex.ble.BleErrorCodes
import com.solrivex.parser.model.CountryModel
import com.solrivex.parser.model.Option
import wa.BleHeaderHandler

/** The quick-settings screen's values and its actions. */
class QuickSettingsHandler(private val context: Context) : BleHeaderHandler(context as? HelpCallback) {
    /**
     * Stays null until setCallback runs. Before then, every click handler does nothing and returns
     * null.
     */
    private var callback: Callback? = null

    @JvmField
    val isActive = ObservableBoolean()

    @JvmField
    val isLoading = ObservableBoolean()

    @JvmField
    val countryModel = ObservableField<CountryModel?>()

    @JvmField val year = ObservableInt()
    @JvmField val month = ObservableInt()
    @JvmField val day = ObservableInt()
    @JvmField val hour = ObservableInt()
    @JvmField val minute = ObservableInt()
    @JvmField val second = ObservableInt()

    /**
     * Starts at 1 until the screen sets another address.
     */
    @JvmField
    val modbusAddress = ObservableInt(1)

    @JvmField
    val dateText = ObservableField<String>()

    @JvmField
    val timeText = ObservableField<String>()

    /** The power companies of the country that needs one (country id 6), by their index on the inverter. */
    val powerCompanies: List<Option> by lazy {
        context.resources.getStringArray(R.array.sesolar_power_companies)
            .mapIndexed { i, label -> Option().apply { this.label = label; index = i.toShort() } }
    }

    /**
     * Starts at the first company, or holds null when the array is empty.
     */
    val powerCompany by lazy { ObservableField(powerCompanies.firstOrNull()) }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun loadDate() = dateText.set("%04d-%02d-%02d".format(year.get(), month.get(), day.get()))

    /**
     * Each part is zero-padded to two digits, so 9, 5 and 7 give 09:05:07.
     */
    fun loadTime() = timeText.set("%02d:%02d:%02d".format(hour.get(), minute.get(), second.get()))

    fun onApplyClick() = callback?.connect()
    fun onCancelClick() = callback?.close()
    fun onDateClick() = callback?.showDatePicker()
    fun onTimeClick() = callback?.showTimePicker()
    fun onModbusAddressClick() = callback?.showModbusAddressDialog()
    fun onPowerCompanyClick() = callback?.showPowerCompanyPicker()

    interface Callback {
        fun connect()
        fun onError(code: BleErrorCodes)
        fun showModbusAddressDialog()
        fun showPowerCompanyPicker()
        fun showDatePicker()
        fun showTimePicker()
        fun close()
    }
}
