/*
 * Collects quick-setup values (date, time, Modbus address and power company) through pickers and
 * dialogs bound to a QuickSettingsHandler, then writes them to the device as a chain of Modbus
 * register writes over BLE. connect() starts the chain with sendCountryInfo once BLE reports
 * ready. Each success callback starts the next write: the country id goes first, then the power
 * company when the id is 6 or the country code otherwise, and the date/time write is followed by
 * the Modbus address. The handler's observable fields are the shared state that the dialogs fill
 * in and the send methods read. sCount is one retry budget shared by sendCountryInfo and
 * sendDateTime, and it is reset to 3 after each of their successes.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import common.ConnectTask
import common.CountryCodeCallback
import common.DisplayConfigCallback
import common.ModbusAddressCallback
import common.PowerCompanyCallback
import common.RefreshTask

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import utils.AssetReader

import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarActivityQuickSettingsLayoutBinding
import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BleCommand2
import com.solrivex.ble.modbus.ModbusRequestPacket
import com.solrivex.parser.model.CountryModel
import com.solrivex.parser.model.Option

import java.util.Calendar

import ma.BleAppData
import ma.BleCommandManager

import dialogs.DatePickerDialog
import dialogs.InputDialog
import dialogs.OptionPickerDialog
import dialogs.TimePickerDialog

import listeners.DialogDismissListener

import wa.BleHeaderHandler
import handlers.QuickSettingsHandler

class QuickSettingsBleActivity : BaseActivity(),
    QuickSettingsHandler.Callback,
    BleHeaderHandler.HelpCallback {

    /**
     * Help dialog, built on the first help click and reused on every later one.
     */
    private var dialog: Dialog? = null
    /**
     * Holds the observable form values that the layout binds to and the send methods read;
     * setCallback(this) in onCreate links it back to this activity.
     */
    val handler = QuickSettingsHandler(this)

    // Retries left for the write currently in progress
    private var sCount = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: SesolarActivityQuickSettingsLayoutBinding =
            DataBindingUtil.setContentView(
                this, R.layout.sesolar_activity_quick_settings_layout
            )
        binding.setHandler(handler)

        val headerTextView = findViewById<TextView>(R.id.headerTextView)
        headerTextView.setText(R.string.sesolar_quick_settings)

        handler.isActive.set(true)
        handler.isLoading.set(false)
        handler.setCallback(this)

        val intent = intent
        // as? gives null when the extra is absent or is not a CountryModel, and sendCountryInfo
        // dereferences it with !!, so callers are expected to pass one.
        val country = intent?.getSerializableExtra("country") as? CountryModel
        handler.countryModel.set(country)
        // Every field reads the same Calendar instance, from year to second.
        val now = Calendar.getInstance()
        handler.year.set(now.get(Calendar.YEAR))
        // Calendar.MONTH is zero-based, so adding 1 stores 1–12; January gives 0 + 1 = 1, which is
        // the value sendDateTime later writes.
        handler.month.set(now.get(Calendar.MONTH) + 1)
        handler.day.set(now.get(Calendar.DAY_OF_MONTH))
        // loadDate is called only after year, month and day are all set, and loadTime only after
        // hour, minute and second.
        handler.loadDate()
        handler.hour.set(now.get(Calendar.HOUR_OF_DAY))
        handler.minute.set(now.get(Calendar.MINUTE))
        handler.second.set(now.get(Calendar.SECOND))
        handler.loadTime()
    }

    /**
     * Restores the full retry budget, then runs ConnectTask with 1 on the UI thread. A background
     * thread then either starts the write chain, when BLE is ready, or runs ConnectTask with 0.
     */
    override fun connect() {
        sCount = 3
        runOnUiThread(
            ConnectTask(
                this, 1
            )
        )
        val thread = if (BleAppData.getInstance().ready.get()) {
            Thread { sendCountryInfo() }
        } else Thread(
            ConnectTask(
                this,
                0
            )
        )
        thread.start()
    }

    /**
     * Lets the base class handle the error, then posts RefreshTask with 0 to the UI thread, the
     * same step that follows opening the review screen.
     */
    override fun onError(code: BleErrorCodes) {
        super.onError(code)
        runOnUiThread(
            RefreshTask(
                this,
                0
            )
        )
    }

    /**
     * Opens the review screen with the same country extra this screen received, then posts
     * RefreshTask with 0 on the UI thread.
     */
    fun openSetupReview() {
        val intent = Intent(this, SolarSetupReviewBleActivity::class.java)
        // "country" carries the CountryModel, as it does into this screen.
        intent.putExtra("country", handler.countryModel.get())
        startActivity(intent)
        runOnUiThread(
            RefreshTask(
                this, 0
            )
        )
    }

    /**
     * First write of the chain: the country id goes to register 32310. On success, country id 6
     * branches to the power-company write and any other id to the country-code write.
     */
    fun sendCountryInfo() {
        val i = handler.countryModel.get()!!.countryId
        val packet = ModbusRequestPacket(
            32310,
            AssetReader.toBytes(i)
        )
        val command = BleCommand2(
            packet,
            object : BleCommand2.BleCommandCallback {
                override fun onSuccess(response: ModbusRequestPacket) {
                    // A success restores the full budget, so the next write in the chain gets its
                    // own retries.
                    sCount = 3
                    if (handler.countryModel.get() != null
                        && handler.countryModel.get()!!.countryId == 6
                    ) {
                        sendPowerCompany(this@QuickSettingsBleActivity)
                    } else {
                        sendCountryCode(this@QuickSettingsBleActivity)
                    }
                }

                // Retry trace from sCount = 3: the first three failures take it to 2, 1 and 0 with
                // a resend each time. The fourth failure finds 0 and reports onError, so one write
                // is tried at most four times.
                override fun onFailure(code: BleErrorCodes) {
                    if (sCount <= 0) {
                        onError(code)
                        return
                    }
                    sCount--
                    sendCountryInfo()
                }
            })
        BleCommandManager.getInstance().send(command)
    }

    /**
     * Packs the handler's date and time into one 12-byte block for register 30020, taking the
     * first two bytes that AssetReader.toBytes returns for each value. On success the chain moves
     * on to the Modbus address.
     */
    fun sendDateTime() {
        val measurer = handler
        // Year, month, day, hour, minute and second, two bytes each
        val bArea = ByteArray(12)
        val year = AssetReader.toBytes(
            measurer.year.get()
        )
        bArea[0] = year[0]
        bArea[1] = year[1]
        val month = AssetReader.toBytes(
            measurer.month.get()
        )
        bArea[2] = month[0]
        bArea[3] = month[1]
        val day = AssetReader.toBytes(
            measurer.day.get()
        )
        bArea[4] = day[0]
        bArea[5] = day[1]
        val hour = AssetReader.toBytes(
            measurer.hour.get()
        )
        bArea[6] = hour[0]
        bArea[7] = hour[1]
        val minute = AssetReader.toBytes(
            measurer.minute.get()
        )
        bArea[8] = minute[0]
        bArea[9] = minute[1]
        val second = AssetReader.toBytes(
            measurer.second.get()
        )
        bArea[10] = second[0]
        bArea[11] = second[1]
        val packet = ModbusRequestPacket(
            30020,
            bArea
        )
        val command = BleCommand2(
            packet,
            object : BleCommand2.BleCommandCallback {
                override fun onSuccess(response: ModbusRequestPacket) {
                    sCount = 3
                    sendModbusAddress(this@QuickSettingsBleActivity)
                }

                // Draws on the same sCount budget and the same four-attempt limit as
                // sendCountryInfo.
                override fun onFailure(code: BleErrorCodes) {
                    if (sCount <= 0) {
                        onError(code)
                        return
                    }
                    sCount--
                    sendDateTime()
                }
            })
        BleCommandManager.getInstance().send(command)
    }

    /**
     * Edits the Modbus address as a signed number of up to 15 characters, prefilled with the
     * current value.
     */
    override fun showModbusAddressDialog() {
        val dialog =
            InputDialog(this, getString(R.string.sesolar_str_modbus_address))
        val config = InputDialog.Config()
        config.maxLength = 15
        config.hint = this.getString(R.string.sesolar_str_please_enter_modbus_address)
        config.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        dialog.dismissListener = DialogDismissListener(this)
        config.value = handler.modbusAddress.get().toString()
        // min and max give the dialog the range 1–246, the same range that onConfirm enforces.
        config.max = 246
        config.min = 1
        dialog.config = config
        dialog.setCanceledOnTouchOutside(false)
        dialog.setInputListener(object : InputDialog.Listener {
            override fun onChanged(text: String) {
            }

            override fun onConfirm(text: String) {
                try {
                    // Text that is not a whole number makes toInt throw; the empty catch swallows
                    // it and the address stays unchanged.
                    val temp: Int = text.toInt()
                    // Accepts only 1–246: "246" is stored, while "247" or "0" is dropped and the
                    // old address stays.
                    if (temp <= 0 || temp >= 247) return
                    handler.modbusAddress.set(temp)
                } catch (ignored: Exception) {
                }
            }
        })
        dialog.show()
    }

    override fun showPowerCompanyPicker() {
        val dialog = OptionPickerDialog(
            this,
            this.getString(R.string.sesolar_power_company)
        )
        dialog.setOptions(handler.powerCompanies.toMutableList())
        handler.powerCompany.get()
        // Preselects the current company by its index; !! throws if no company has been chosen
        // yet.
        dialog.selectedIndex = handler.powerCompany.get()!!.index
        dialog.show()
        // Each pick replaces handler.powerCompany, whose index sendPowerCompany writes.
        dialog.setSelectionListener { option: Option? ->
            handler.powerCompany.set(option)
        }
    }

    /**
     * Opens prefilled with the handler's date; a confirmed pick writes all three parts back and
     * then calls loadDate.
     */
    override fun showDatePicker() {
        val dialog = DatePickerDialog(
            this, this.getString(R.string.sesolar__DATE)
        )
        dialog.setYear(handler.year.get())
        dialog.setMonth(handler.month.get())
        dialog.setDay(handler.day.get())
        dialog.setDateListener { year, month, day ->
            handler.year.set(year)
            handler.month.set(month)
            handler.day.set(day)
            handler.loadDate()
        }
        dialog.show()
    }

    /**
     * A phone code of -1 means no country-code write, so the chain skips straight to sendDateTime.
     * Any other code goes to register 32311, and CountryCodeCallback receives the result.
     */
    fun sendCountryCode(setupActivity: QuickSettingsBleActivity) {
        if (setupActivity.handler.countryModel.get()?.phoneCode == -1) {
            setupActivity.sendDateTime()
            return
        }
        val i = setupActivity.handler.countryModel.get()?.phoneCode
        val packet = ModbusRequestPacket(
            32311,
            AssetReader.toBytes(i!!)
        )
        val command = BleCommand2(
            packet,
            CountryCodeCallback(
                setupActivity
            )
        )
        BleCommandManager.getInstance().send(command)
    }

    /**
     * Writes the handler's address to register 30460; the value is 1–246 when it was set through
     * the dialog. ModbusAddressCallback receives the result.
     */
    fun sendModbusAddress(setupActivity: QuickSettingsBleActivity) {
        val i: Int = setupActivity.handler.modbusAddress.get()
        val packet = ModbusRequestPacket(
            30460,
            AssetReader.toBytes(i)
        )
        val command = BleCommand2(
            packet,
            ModbusAddressCallback(
                setupActivity
            )
        )
        BleCommandManager.getInstance().send(command)
    }

    /**
     * Posting onto the help icon runs the dialog code from that view's message queue. The
     * AlertDialog is built once, stored in dialog, and shown again on later clicks.
     */
    override fun onHelpClicked() {
        findViewById<ImageView>(R.id.iv_help_header).post {
            (dialog ?: android.app.AlertDialog.Builder(this).setMessage(R.string.sesolar_help_text)
                .setPositiveButton(android.R.string.ok, null).create().also { dialog = it }).show()
        }
    }

    /**
     * Writes the chosen company's index to register 30036; sendCountryInfo reaches this when the
     * country id is 6. !! throws if no company is selected.
     */
    fun sendPowerCompany(setupActivity: QuickSettingsBleActivity) {
        val option = setupActivity.handler.powerCompany.get()
        val packet = ModbusRequestPacket(
            30036, AssetReader.toBytes(option!!.index)
        )
        val command = BleCommand2(
            packet,
            PowerCompanyCallback(
                setupActivity
            )
        )
        BleCommandManager.getInstance().send(command)
    }

    /**
     * Writes the fixed value 207 to register 30030; DisplayConfigCallback receives the result.
     */
    fun sendDisplayConfig(quickSettingsBleActivity: QuickSettingsBleActivity) {
        val packet = ModbusRequestPacket(
            30030, AssetReader.toBytes(207)
        )
        val command = BleCommand2(
            packet,
            DisplayConfigCallback(
                quickSettingsBleActivity
            )
        )
        BleCommandManager.getInstance().send(command)
    }

    /**
     * Works like showDatePicker, but for hour, minute and second, and ends with loadTime.
     */
    override fun showTimePicker() {
        val dialog = TimePickerDialog(
            this, this.getString(R.string.sesolar__TIME)
        )
        dialog.setHour(handler.hour.get())
        dialog.setMinute(handler.minute.get())
        dialog.setSecond(handler.second.get())
        dialog.setTimeListener { hour, minute, second ->
            handler.hour.set(hour)
            handler.minute.set(minute)
            handler.second.set(second)
            handler.loadTime()
        }
        dialog.show()
    }

    /**
     * Handler callback that ends this screen.
     */
    override fun close() {
        finish()
    }
}
