/*
 * Drives a Bluetooth LE login screen: it scans for devices, lists them, and once a device is
 * connected checks the user name and password before sending a Modbus read whose reply goes to
 * UiTaskO. The activity is the callback for BleDevicesHandler, which exposes the observed device
 * list and the header flags, while the connection flag and user name live in the shared app data.
 * The device list refreshes through a change listener that is swapped on every scan.
 * checkCountryStatus reads one more register and opens either country selection or the setup
 * review screen. When the user turns Bluetooth on through the system request, onActivityResult
 * starts a new scan.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import ab.UiTaskF
import ab.UiTaskG
import ab.UiTaskH
import ab.UiTaskI
import ab.UiTaskJ
import ab.UiTaskK
import ab.UiTaskL
import ab.UiTaskO
import android.app.AlertDialog
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.se.module.seinverteriec.ui.DisconnectListener
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.sesolar.R
import com.se.module.sesolar.SESolarModule
import com.se.module.sesolar.databinding.SesolarActivityEsetupLoginViaBleForEsetupBinding
import com.se.module.sesolar.databinding.SesolarBleDevicesListLayoutBinding
import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BleCommand
import com.solrivex.ble.modbus.ModbusRegisterRange
import com.solrivex.ble.modbus.ModbusRequestPacket
import com.solrivex.custom.SEInputEditText
import ma.BleAppData
import ma.BleCommandManager
import ma.BleDevice
import n8.ConfirmationDialog
import wa.BleDevicesHandler
import wa.BleHeaderHandler
import java.util.Locale

class ESetupLoginBleActivity : BaseActivity(), BleDevicesHandler.Callback, BleHeaderHandler.HelpCallback {
    /**
     * The same handler instance is bound to the screen layout and to every inflated scan list, so
     * all of them read and write one shared state.
     */
    val loginViewModel = BleDevicesHandler(this, this)
    lateinit var scanListLayout: FrameLayout
    /**
     * Only dismissed, in onBleError; null means there is nothing to dismiss.
     */
    var dialog: Dialog? = null
    /**
     * Holds the listener added by the latest startBleScan, so the next call can detach it before
     * adding a new one.
     */
    private var devicesListCallback: ObservableList.OnListChangedCallback<ObservableList<BleDevice>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val currentISOCountry = SESolarModule.solarPreferences?.getCurrentCountryLanguage()
        val binding: SesolarActivityEsetupLoginViaBleForEsetupBinding = DataBindingUtil.setContentView(this, R.layout.sesolar_activity_esetup_login_via_ble_for_esetup)
        binding.handler = loginViewModel
        findViewById<TextView>(R.id.headerTextView).setText(R.string.sesolar_txt_login)
        loginViewModel.helpVisible.set(true)
        loginViewModel.eSetupLoginBleActivity = this
        loginViewModel.actionVisible.set(false)
        scanListLayout = binding.scanListLayout
        // Scanning starts only when no device is connected yet; with an existing connection the
        // scan list is not built here.
        if (!loginViewModel.getAppData().isDeviceConnected.get()) {
            startBleScan()
        }
        try {
            // The shared receiver from BleCommandManager gets discovered devices, bond state
            // changes and pairing requests while this activity lives; onDestroy unregisters it,
            // and errors from either call are ignored.
            val intentFilter = IntentFilter(BluetoothDevice.ACTION_FOUND)
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
            registerReceiver(BleCommandManager.getInstance().bluetoothReceiver, intentFilter)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(BleCommandManager.getInstance().bluetoothReceiver)
        } catch (e: Exception) {
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 12 comes from requestBluetoothPermissions, and 11 is handled the same way.
        // An empty result, as when the request is interrupted, or a first result other than
        // PERMISSION_GRANTED (0) counts as denied. Only the first of the two permissions asked
        // under 12 is checked.
        if ((requestCode == 11 || requestCode == 12) && (grantResults.isEmpty() || grantResults[0] != 0)) {
            runOnUiThread(UiTaskI(this, 0))
        }
    }
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Code 10 is the enable request from requestEnableBluetooth and -1 is RESULT_OK, so the
        // scan restarts only when the user turned Bluetooth on and the screen is not closing.
        if (requestCode == 10 && resultCode == -1 && !isFinishing) {
            startBleScan()
        }
    }

    /**
     * Rebuilds the scan panel each time it runs: it clears the password, inflates a fresh device
     * list bound to the handler, replaces whatever the scan container held, and puts a new adapter
     * over the handler's device list before the scan starts.
     */
    fun startBleScan() {
        findViewById<SEInputEditText>(R.id.password_input_layout).text?.clear()
        val progressScanBinding: SesolarBleDevicesListLayoutBinding = SesolarBleDevicesListLayoutBinding.inflate(LayoutInflater.from(this))
        progressScanBinding.handler = loginViewModel
        val view: View = progressScanBinding.root
        progressScanBinding.bleSearchTitleLayout.visibility = View.GONE
        progressScanBinding.selectInfoTitleView.setText(getString(R.string.sesolar_search_info_title))
        scanListLayout.removeAllViews()
        scanListLayout.addView(view)
        val listView: ListView = progressScanBinding.bleDeviceListView
        // The adapter reads the live list directly, but it redraws only when the listener below
        // calls notifyDataSetChanged.
        listView.adapter = DeviceListAdapter(this, loginViewModel.devices)
        listView.onItemClickListener = UiTaskF(this, 0)

        // The previous scan's listener is detached first; otherwise repeated scans would stack
        // listeners that each refresh an older, discarded ListView.
        devicesListCallback?.let { loginViewModel.devices.removeOnListChangedCallback(it) }
        val callback = object : ObservableList.OnListChangedCallback<ObservableList<BleDevice>>() {
            override fun onChanged(sender: ObservableList<BleDevice>) {}
            override fun onItemRangeChanged(sender: ObservableList<BleDevice>, positionStart: Int, itemCount: Int) {}
            // The refresh is posted with runOnUiThread, so it runs on the main thread whichever
            // thread changed the list. Changed and moved events do not refresh the view.
            override fun onItemRangeInserted(sender: ObservableList<BleDevice>, positionStart: Int, itemCount: Int) {
                if (!isFinishing) {
                    runOnUiThread { (listView.adapter as BaseAdapter).notifyDataSetChanged() }
                }
            }

            override fun onItemRangeMoved(sender: ObservableList<BleDevice>, fromPosition: Int, toPosition: Int, itemCount: Int) {}
            override fun onItemRangeRemoved(sender: ObservableList<BleDevice>, positionStart: Int, itemCount: Int) {
                if (!isFinishing) {
                    runOnUiThread { (listView.adapter as BaseAdapter).notifyDataSetChanged() }
                }
            }
        }
        devicesListCallback = callback
        loginViewModel.devices.addOnListChangedCallback(callback)
        if (!isFinishing) {
            loginViewModel.startScan()
        }
    }
    /**
     * Shows each device's name, reusing convertView when one is given and otherwise inflating the
     * item layout.
     */
    class DeviceListAdapter(private val context: Context, private val items: ObservableArrayList<BleDevice>) : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflateView = convertView ?: inflater.inflate(R.layout.sesolar_item_ble_devices_layout, parent, false)
            // For a position past the current end, the name is not set and the row is returned as
            // it is, which covers a list that shrank before this row was drawn.
            if (items.size > position) {
                val textView = inflateView?.findViewById<View>(R.id.deviceName) as TextView?
                textView?.text = items[position].name
            }
            return inflateView
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        /**
         * Ids are plain positions, so an id does not stay with a device when others are inserted
         * or removed.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return items.size
        }
    }

    override fun onDeviceSelected(device: BleDevice?) {
        // Acts two seconds after the selection, posting on the scan list view; the device argument
        // is not used.
        scanListLayout.postDelayed(UiTaskK(this, 2), 2000L)
    }
    override fun onDisconnected() {
        if (!isFinishing) {
            runOnUiThread(UiTaskK(this, 0))
        }
    }

    override fun onDeviceDiscovered(bluetoothDevice: BluetoothDevice?) {}


    override fun onHelpClicked() {
        findViewById<ImageView>(R.id.iv_help_header).post(UiTaskH(this, 0))
    }

    /**
     * Does nothing once the activity is finishing; otherwise the string resource id goes to
     * UiTaskL on the main thread.
     */
    fun showErrorMessage(errorMsgStrId: Int) {
        if (isFinishing) {
            return
        }
        runOnUiThread(UiTaskL(this, errorMsgStrId, 0))
    }

    /**
     * Asks before disconnecting. Cancel has no listener, so it only closes the dialog, while OK
     * hands control to DisconnectListener.
     */
    override fun showDisconnectConfirmation() {
        val dialog: AlertDialog = ConfirmationDialog(
            this,
            resources.getString(R.string.sesolar_confirmation_str),
            resources.getString(R.string.sesolar_disconnect_request_str),
            null
        )
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            resources.getString(android.R.string.cancel),
            null as DialogInterface.OnClickListener?
        )
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            resources.getString(android.R.string.ok),
            DisconnectListener(this, 4)
        )
        dialog.show()
    }

    /**
     * Calls attemptLogin with false, so the 6 to 16 character password check applies, then logs
     * USER_LOGIN_EVENT with an empty bundle.
     */
    override fun onLoginSuccess() {
        attemptLogin(false)

        // log event for user login
        val bundle = Bundle()
        SEBusAnalytics.logEvent(
            "sesolar",
            "USER_LOGIN_EVENT",
            bundle,
            SESolarModule.getInstance()
        )
    }

    /**
     * With no connection it reports that, hides the loading state and stops. Otherwise an empty
     * user name goes to UiTaskJ(this, 0). A password of 6 to 16 characters normalizes the name and
     * sends the read, and value true skips that length check. Any other password shows the
     * invalid-password error.
     */
    override fun attemptLogin(value: Boolean) {
        if (!loginViewModel.getAppData().isDeviceConnected.get()) {
            loginViewModel.onNotConnected()
            dismissLoading()
            return
        }
        if (!isFinishing) {
            // This is posted before the name check, so it runs on every connected attempt,
            // including attempts rejected below.
            runOnUiThread(UiTaskJ(this, 1))
        }
        if (TextUtils.isEmpty(loginViewModel.getAppData().userName.get().toString())) {
            runOnUiThread(UiTaskJ(this, 0))
        } else if ((findViewById<SEInputEditText>(R.id.password_input_layout).editableText.length >= 6 &&
                    findViewById<SEInputEditText>(R.id.password_input_layout).editableText.length <= 16) ||
            value
        ) {
            // The prefix test ignores case, so a name starting with user or admin in any case is
            // rewritten to exactly User or Admin. For example "  ADMIN2 " trims to "ADMIN2",
            // matches Admin and becomes "Admin". "guest" shows the invalid user name error and
            // nothing is sent.
            if (loginViewModel.getAppData().userName.get().toString().trim()
                    .lowercase(Locale.ENGLISH)
                    .startsWith("User", true)) {
                loginViewModel.getAppData().userName.set("User")
            } else if (loginViewModel.getAppData().userName.get().toString().trim()
                    .lowercase(Locale.ENGLISH)
                    .startsWith("Admin", true)) {
                loginViewModel.getAppData().userName.set("Admin")
            } else {
                showErrorMessage(R.string.sesolar_invalid_user_name_str)
                return
            }

            // Reads 3 holding registers from address 5002, with UiTaskO(this) as the command
            // callback.
            val modbusRequestPacket = ModbusRequestPacket(
                ModbusRegisterRange(
                    5002,
                    3,
                    ModbusRequestPacket.RequestType.MODBUS_READ_HOLDING_REGISTERS_3X
                )
            )
            BleCommandManager.getInstance().send(BleCommand(modbusRequestPacket, UiTaskO(this)))
        } else {
            showErrorMessage(R.string.sesolar_invalid_password_str)
        }
    }


    /**
     * When BleAppData already says a country must be chosen, the country screen opens without any
     * register read. Otherwise one register at 5485 is read with the 4X request type, and its
     * value picks the next screen. A read error falls back to the setup review screen.
     */
    override fun checkCountryStatus() {
        if (BleAppData.getInstance().countrySelectionRequired.get()) {
            startActivity(
                Intent(
                    this@ESetupLoginBleActivity,
                    CountrySelectionBleActivity::class.java
                )
            )
            return
        }
        runOnUiThread(UiTaskJ(this, 1))
        val modbusRequestPacket = ModbusRequestPacket(
            ModbusRegisterRange(
                5485,
                1,
                ModbusRequestPacket.RequestType.MODBUS_READ_REGISTERS_4X
            )
        )
        BleCommandManager.getInstance().send(
            BleCommand(
                modbusRequestPacket,
                object : BleCommand.Callback {
                    override fun onError(errorCodes: BleErrorCodes) {
                        startActivity(
                            Intent(
                                this@ESetupLoginBleActivity,
                                SolarSetupReviewBleActivity::class.java
                            )
                        )
                        runOnUiThread(UiTaskH(this@ESetupLoginBleActivity, 1))
                    }

                    override fun onResponse(data: ByteArray, modbusRequestPacket: ModbusRequestPacket) {
                        // A register value of 0x00AA leads to the country selection
                        if ((data[1].toInt() and 0xff) == 170 && (data[0].toInt() and 0xff) == 0) {
                            startActivity(
                                Intent(
                                    this@ESetupLoginBleActivity,
                                    CountrySelectionBleActivity::class.java
                                )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@ESetupLoginBleActivity,
                                    SolarSetupReviewBleActivity::class.java
                                )
                            )
                        }
                        // Runs after either screen is started, on error as well as on response.
                        runOnUiThread(UiTaskH(this@ESetupLoginBleActivity, 1))
                    }
                })
        )
    }


    override fun dismissLoading() {
        if (!isFinishing) {
            runOnUiThread(UiTaskG(this, 0))
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    public override fun onPause() {
        super.onPause()
        // Clearing the field on pause means a password typed before leaving the screen is gone on
        // return.
        findViewById<SEInputEditText>(R.id.password_input_layout).text?.clear()
    }

    /**
     * Only API 31 and higher ask for BLUETOOTH_SCAN and BLUETOOTH_CONNECT, under request code 12.
     * Below that level the call does nothing and no permission result arrives.
     */
    override fun requestBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"),
                12
            )
        }
    }

    override fun requestEnableBluetooth() {
        val sdkInt = Build.VERSION.SDK_INT
        // checkSelfPermission returns 0 only when the permission is granted. Without it on API
        // 31+, the permissions are requested instead of the enable dialog, and a later grant does
        // not call this method again. The enable request uses code 10, which onActivityResult
        // checks.
        if (sdkInt >= 31 && ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
            requestBluetoothPermissions()
            return
        }
        startActivityForResult(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 10)
    }

    override fun onBleError(codes: BleErrorCodes?) {
        if (!isFinishing) {
            // Closes any open dialog, then shows the error codes in a short toast through the
            // formatted string.
            runOnUiThread { dialog?.dismiss(); android.widget.Toast.makeText(this, getString(R.string.sesolar_ble_error, codes), android.widget.Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onScanStarted() {}

    override fun onForgotPassword() {
        startActivity(Intent(this, ResetPasswordBleActivity::class.java))
    }

    override fun onScanCompleted() {
        runOnUiThread(UiTaskG(this, 1))
    }

    override fun onConnected() {
        runOnUiThread(UiTaskK(this, 1))
    }

    override fun onBluetoothOff() {
        runOnUiThread(UiTaskI(this, 1))
    }

    override fun onPrivacyPolicy() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.vendor.example/en/about-us/legal/data-privacy.jsp")
            )
        )
    }

    /**
     * finish runs after the default back handling, and the handler is released after that.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        loginViewModel.release()
    }
}
