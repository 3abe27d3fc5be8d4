package com.se.module.sesmartcontactor

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.polidea.rxandroidble2.RxBleClient
import com.se.edm.stack.config.stackModule
import com.se.edm.stack.models.enums.BleStatus
import com.se.edm.stack.models.enums.BleSteps
import com.se.edm.stack.services.EDMServicesImpl
import com.se.edm.stack.tools.BleError
import com.se.module.sesmartcontactor.dimodule.smartContactorModule
import com.se.module.sesmartcontactor.view.NavigationActivity
import com.valvador.configelec.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.SDKConfig
import standin.smartcontactor.SmartContactorStandIn
import standin.smartcontactor.StandInBleClient
import java.io.File

/**
 * The smart contactor offer from the launcher, with a stand-in contactor in reach.
 * start() does what SmartCTAdapter.create does (the adapter needs the host's Analytics and the
 * firmware popup to join the build); the flow opens through SESmartContactorModule.
 */
@RunWith(RobolectricTestRunner::class)
class SmartContactorFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val device = SmartContactorStandIn("00:11:22:33:44:55", "LSC1A", "2437Q0001")
    private val client = StandInBleClient(listOf(device))

    @Before
    fun start() {
        SESmartContactorModule.createInstance(app).activate()
        stopKoin()
        startKoin {
            androidContext(app)
            modules(stackModule, smartContactorModule)
        }
        SESmartContactorModule.initEdmServices(GlobalContext.get().get(), app)
        loadKoinModules(module { single<RxBleClient> { client } })
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    private fun openFlow(): NavigationActivity {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SESmartContactorModule.startSmartContactorFlow(launcher, false)
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun connectByQrCode(activity: NavigationActivity) {
        activity.qrCodeInput.setText(device.qrCode)
        activity.findButton("Connect by QR code").performClick()
        await("settings") { activity.settingsText.text.contains("Smart contactor 2437Q0001") }
    }

    private fun NavigationActivity.findButton(label: String): android.widget.Button {
        val column = (window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.widget.ScrollView).getChildAt(0) as android.view.ViewGroup
        return (0 until column.childCount).map { column.getChildAt(it) }
            .filterIsInstance<android.widget.Button>().first { it.text == label }
    }

    @Test
    fun aSecondStartInTheSameProcessResolvesTheStack() {
        start()
        assertTrue(SESmartContactorModule.edmServices is EDMServicesImpl)
    }

    @Test
    fun qrCodeConnectsOverBtpAndReadsTheServerSettings() {
        val activity = openFlow()
        connectByQrCode(activity)
        assertEquals(BleSteps.READING_SERVER_SETTINGS_DONE, activity.viewModel.step.value)
        assertEquals(BleStatus.CONNECTED, activity.viewModel.status.value)
        assertEquals("http://192.168.0.0:8080/em-edm", SDKConfig.serverUrl)
        assertTrue(activity.settingsText.text.contains("B19200"))
    }

    @Test
    fun anInvalidQrCodeStopsBeforeTheScan() {
        val activity = openFlow()
        activity.qrCodeInput.setText("https://go2se.com/sn=2437Q0001")
        activity.findButton("Connect by QR code").performClick()
        await("error") { activity.viewModel.error.value != null }
        assertEquals(BleError.INVALID_QR_CODE, activity.viewModel.error.value)
        assertNotEquals(BleSteps.SCANNING, activity.viewModel.step.value)
    }

    @Test
    fun bluetoothOffIsReportedWhenTheFlowOpens() {
        client.bleState = RxBleClient.State.BLUETOOTH_NOT_ENABLED
        val activity = openFlow()
        await("error") { activity.viewModel.error.value != null }
        assertEquals(BleError.BLE_NOT_ENABLED, activity.viewModel.error.value)
    }

    @Test
    fun theLinkIsWatchedWithItsSignalLevel() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(BluetoothManager::class.java))
            .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device.bluetoothDevice)
        val activity = openFlow()
        connectByQrCode(activity)
        await("signal level") { activity.viewModel.level.value != null }
        assertEquals(BleStatus.CONNECTED, activity.viewModel.status.value)
        assertTrue(activity.linkText.text.contains(activity.viewModel.level.value!!.name))
    }

    @Test
    fun aDevicePickedFromTheListConnectsAndDisconnects() {
        val activity = openFlow()
        activity.findButton("Search nearby devices").performClick()
        await("device list") { activity.devicesList.childCount == 1 }
        activity.devicesList.getChildAt(0).performClick()
        await("settings") { activity.settingsText.text.contains("Smart contactor") }
        assertEquals(BleStatus.CONNECTED, activity.viewModel.status.value)

        activity.findButton("Disconnect").performClick()
        await("disconnected") { activity.viewModel.status.value == BleStatus.DISCONNECTED }
        assertEquals(RxBleClient.State.READY, client.state)
    }

    @Test
    fun switchingTheOutputChangesTheDeviceAndReadsBack() {
        val activity = openFlow()
        connectByQrCode(activity)
        activity.findButton("Output on").performClick()
        await("device output") { device.outputState == "FORCED_ON" }
        activity.findButton("Read output").performClick()
        await("read back") { activity.outputText.text.contains("FORCED_ON") }
        assertTrue(activity.outputText.text.contains("autoMode=false"))

        activity.findButton("Automatic mode").performClick()
        await("auto mode") { device.autoMode }
    }

    @Test
    fun firmwareUpdateSendsTheStoredFileBlockWise() {
        val stored = File(app.getExternalFilesDir(null), "fw-images/SMARTCT/main.zip")
        stored.parentFile!!.mkdirs()
        stored.writeBytes(ByteArray(3000) { (it % 251).toByte() })
        val activity = openFlow()
        connectByQrCode(activity)
        activity.findButton("Update firmware").performClick()
        await("firmware") { activity.firmwareText.text.isNotEmpty() }
        assertEquals("Firmware updated", activity.firmwareText.text.toString())
        assertTrue(stored.readBytes().contentEquals(device.firmware["main"]))
        assertEquals(listOf("update-start SMARTCT", "install main", "run main", "update-finish"), device.commands)
    }
}
