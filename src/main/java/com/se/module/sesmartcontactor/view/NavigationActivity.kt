/*
 * Builds the smart contactor screen in code as one scrolling column of texts and buttons, each
 * button calling one method of NavigationActivityViewModel. The view model's LiveData are observed
 * with this activity as owner, so the texts update only while it is started. Location and
 * Bluetooth grants are requested on creation when missing, and their answer makes the view model
 * check the phone's BLE state again.
 */
package com.se.module.sesmartcontactor.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.se.edm.bridge.client.models.SetSchedulingState
import com.se.module.sesmartcontactor.repositorymanager.RepositoryResponse
import com.se.module.sesmartcontactor.viewmodel.NavigationActivityViewModel
import com.valvador.ConfigElec.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The smart contactor flow: connect by QR code or from the list of nearby devices, read the
 * server settings, switch the output, update the firmware, disconnect.
 */
class NavigationActivity : ComponentActivity() {
    /**
     * Koin builds the view model with the application context as its parameter, which outlives
     * this activity.
     */
    val viewModel: NavigationActivityViewModel by viewModel { parametersOf(applicationContext) }

    lateinit var qrCodeInput: EditText
    lateinit var devicesList: LinearLayout
    lateinit var linkText: TextView
    lateinit var settingsText: TextView
    lateinit var outputText: TextView
    lateinit var firmwareText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stack watches the link only with BLUETOOTH_CONNECT, and RxBleClient reports
        // LOCATION_NOT_GRANTED without the scan and location grants (BLUETOOTH_SCAN from API 31).
        val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION) + if (Build.VERSION.SDK_INT >= 31)
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT) else emptyList()
        // A request is made only when some grant is missing. When all are held, no request is made
        // and onRequestPermissionsResult is not called.
        if (permissions.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), REQUEST_PERMISSIONS)
        }
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // These local helpers create a view, add it to the column in call order and return it, so
        // the order of the calls below is the order on screen.
        fun text() = TextView(this).also { column.addView(it) }
        fun button(label: Int, onClick: () -> Unit) =
            Button(this).apply { setText(label); setOnClickListener { onClick() } }.also { column.addView(it) }

        linkText = text()
        qrCodeInput = EditText(this).apply { setHint(R.string.sesmartcontactor_qr_code) }.also { column.addView(it) }
        // The QR code text is read when the button is tapped, so whatever is typed at that moment
        // is sent.
        button(R.string.sesmartcontactor_connect_qr_code) { viewModel.connectByQrCode(qrCodeInput.text.toString()) }
        button(R.string.sesmartcontactor_scan) { viewModel.scan(DEVICE_TYPE) }
        // The devices observer below fills this with one button per device found.
        devicesList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }.also { column.addView(it) }
        settingsText = text()
        outputText = text()
        button(R.string.sesmartcontactor_output_on) { viewModel.switchOutput(SetSchedulingState.FORCED_ON) }
        button(R.string.sesmartcontactor_output_off) { viewModel.switchOutput(SetSchedulingState.FORCED_OFF) }
        button(R.string.sesmartcontactor_auto_mode) { viewModel.setAutoMode() }
        button(R.string.sesmartcontactor_read_output) { viewModel.readOutStates() }
        button(R.string.sesmartcontactor_update_firmware) { viewModel.updateFirmware() }
        firmwareText = text()
        button(R.string.sesmartcontactor_disconnect) { viewModel.disconnect() }
        setContentView(ScrollView(this).apply { addView(column) })

        fun showLink() {
            // Shows the non-null values among status, step, level and error, in that order, joined
            // by " · ". For example, with only status set to DISCONNECTED the line is just that
            // status.
            linkText.text = listOfNotNull(viewModel.status.value, viewModel.step.value, viewModel.level.value, viewModel.error.value)
                .joinToString(" · ")
        }
        // Each of the four sources redraws the whole line, so a change in any one shows the
        // current values of all.
        viewModel.status.observe(this) { showLink() }
        viewModel.step.observe(this) { showLink() }
        viewModel.level.observe(this) { showLink() }
        viewModel.error.observe(this) { showLink() }
        // The list is rebuilt from scratch on each update. The view model keeps one entry per MAC
        // address, so a device seen again does not add a second button.
        viewModel.devices.observe(this) { devices ->
            devicesList.removeAllViews()
            devices.forEach { device ->
                devicesList.addView(Button(this).apply {
                    // The label is the device name, or its MAC address when the name is null.
                    text = device.scanResult?.bleDevice?.name ?: device.scanResult?.bleDevice?.macAddress
                    setOnClickListener { viewModel.connect(device) }
                })
            }
        }
        // describe shows the data's toString on success and the error message on failure.
        viewModel.settings.observe(this) { settingsText.text = describe(it) }
        viewModel.outStates.observe(this) { outputText.text = describe(it) }
        viewModel.firmwareUpdate.observe(this) {
            // Any Error shows the failure text; the error's detail is not shown here.
            firmwareText.setText(if (it is RepositoryResponse.Success) R.string.sesmartcontactor_firmware_done else R.string.sesmartcontactor_firmware_failed)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the answer to this activity's own request code triggers the new check, whatever was
        // granted.
        if (requestCode == REQUEST_PERMISSIONS) viewModel.checkPhoneState()
    }

    private fun describe(response: RepositoryResponse<Any>) = when (response) {
        is RepositoryResponse.Success -> response.data.toString()
        is RepositoryResponse.Error -> response.error.message
    }

    companion object {
        /**
         * Key of the intent extra that startSmartContactorFlow sets with the demo flag.
         */
        const val DEMO_MODE = "demo_mode"
        /** Device type that smart contactors advertise. */
        const val DEVICE_TYPE = "SMARTCT"
        /**
         * Request code sent with the permission request and matched in onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSIONS = 12
    }
}
