/*
 * Backs the BLE login screen. startScan checks the scan permission (API 31 and later) and that
 * Bluetooth is on, then clears the list and fills it from the shared BleCommandManager scan.
 * select drops any earlier link before it records the chosen device and shows its name.
 * connectSelected then opens the link and reports the outcome, and any later disconnection,
 * through Callback. Layout clicks reach the callback through the nested DeviceListHandler. Help
 * clicks go through the parent header, but only when the callback also implements HelpCallback.
 */
package wa

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.solrivex.ble.BleErrorCodes
import com.solrivex.view.activities.ESetupLoginBleActivity
import ma.BleAppData
import ma.BleCommandManager
import ma.BleDevice

/** The login screen's model: the scanned inverters, the chosen one, and the screen's actions. */
class BleDevicesHandler(private val context: Context, private val callback: Callback) :
    BleHeaderHandler(callback as? HelpCallback) {
    var eSetupLoginBleActivity: ESetupLoginBleActivity? = null

    @JvmField
    val devices = ObservableArrayList<BleDevice>()

    @JvmField
    val deviceName = ObservableField<String>()
    /**
     * Null until select runs; while it is null, connectSelected does nothing.
     */
    private var selected: BleDevice? = null

    @JvmField
    val deviceListHandler = DeviceListHandler()

    /** Clicks of the login layout: the connected device row, login, scan again, privacy policy. */
    inner class DeviceListHandler {
        fun onFirstAction() = callback.showDisconnectConfirmation()
        fun onLoginClick() = callback.onLoginSuccess()
        fun onButtonAction() = startScan()
        fun onLastAction() = callback.onPrivacyPolicy()
    }

    fun getAppData(): BleAppData = getBleAppData()

    fun startScan() {
        // Below API 31 there is no BLUETOOTH_SCAN runtime permission, so the check is skipped.
        if (Build.VERSION.SDK_INT >= 31 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
        ) {
            callback.requestBluetoothPermissions()
            return
        }
        // A phone without Bluetooth has no manager or adapter; that case is reported as
        // onBluetoothOff, like a disabled adapter.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        if (adapter == null || !adapter.isEnabled) {
            callback.onBluetoothOff()
            return
        }
        // The list is cleared first so devices from an earlier scan do not stay among the new
        // results.
        devices.clear()
        callback.onScanStarted()
        BleCommandManager.getInstance().scan({ devices.add(it) }) { callback.onScanCompleted() }
    }

    /** Lets any earlier pick's link go at once, so the device is never another than the row shows. */
    fun select(device: BleDevice) {
        release()
        selected = device
        deviceName.set(device.name)
        callback.onDeviceSelected(device)
    }

    fun connectSelected() {
        val device = selected ?: return
        // The first lambda gets whether the link opened; the trailing one runs when the device
        // disconnects.
        BleCommandManager.getInstance().connect(device, { opened ->
            if (opened) callback.onConnected() else callback.onBleError(BleErrorCodes.DEVICE_CONNECTION_FAILED)
        }) { callback.onDisconnected() }
    }

    fun onNotConnected() = callback.onBleError(BleErrorCodes.DEVICE_NOT_CONNECTED)

    fun release() = BleCommandManager.getInstance().disconnect()

    fun onSecondaryAction() = callback.onForgotPassword()

    interface Callback {
        fun onDeviceSelected(device: BleDevice?)
        fun onDisconnected()
        fun onDeviceDiscovered(bluetoothDevice: BluetoothDevice?)
        fun showDisconnectConfirmation()
        fun onLoginSuccess()
        fun attemptLogin(value: Boolean)
        fun checkCountryStatus()
        fun dismissLoading()
        fun requestBluetoothPermissions()
        fun requestEnableBluetooth()
        fun onBleError(codes: BleErrorCodes?)
        fun onScanStarted()
        fun onForgotPassword()
        fun onScanCompleted()
        fun onConnected()
        fun onBluetoothOff()
        fun onPrivacyPolicy()
    }
}
