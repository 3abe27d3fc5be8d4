/*
 * Runs the smart contactor offer inside the Robolectric app. The launcher's ElectricalPanel tab
 * opens NavigationActivity, which reaches one SmartContactorStandIn device through the
 * StandInBleClient registered in Koin. Each test opens the flow with openFlow and presses the
 * activity's buttons, found by their labels. It then polls with await, which pumps the main looper
 * until a view text or a view-model value changes. Assertions read both sides: the view model's
 * step, status, error and level, and what the device recorded, such as commands, output, settings
 * and firmware.
 */
package com.se.module.sesmartcontactor

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.polidea.rxandroidble2.RxBleClient
import com.se.edm.stack.models.enums.BleStatus
import com.se.edm.stack.models.enums.BleSteps
import com.se.edm.stack.services.EDMServicesImpl
import com.se.edm.stack.tools.BleError
import com.se.module.sesmartcontactor.view.NavigationActivity
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.valvador.ConfigElec.R
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.MainActivity
import com.valvador.configelec.offer.Category
import com.valvador.configelec.offer.ProductOfferId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.se.module.sefdfirmwaremanager.firmwareOnPhone
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.SDKConfig
import standin.smartcontactor.SmartContactorStandIn
import standin.StandInBleClient
import java.io.File

/**
 * The smart contactor offer opened from the launcher's home (country France), with a stand-in
 * contactor in reach. The Application has started the stack through SmartCTAdapter.create; the
 * stand-in BLE client takes the place of the phone's.
 */
@RunWith(RobolectricTestRunner::class)
class SmartContactorFlowTest {
    private val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()
    /**
     * The last value is the serial that connectByQrCode waits for in the settings text.
     */
    private val device = SmartContactorStandIn("00:11:22:33:44:55", "LSC1A", "2437Q0001")
    /**
     * The client knows only this one device, so a nearby search lists exactly one row.
     */
    private val client = StandInBleClient(listOf(device))

    @Before
    fun phoneWithBluetooth() {
        // Runs before every test, so each flow is opened with client registered as the RxBleClient
        // in Koin.
        loadKoinModules(module { single<RxBleClient> { client } })
        // The Robolectric adapter reports Bluetooth on; the Bluetooth-off case is driven through
        // client.bleState instead.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    private fun openFlow(): NavigationActivity {
        // Firmware is stored only when the SMARTCT target folder is missing. A test that has
        // already stored its own bytes, as the block-wise update test does, keeps them.
        if (!FirmwareManagerUtils.isTargetFirmwareFolderOnDisk(FirmwareManagerUtils.SystemType.SMARTCT)) {
            firmwareOnPhone(app, FirmwareManagerUtils.SystemType.SMARTCT)
        }
        // The country and the on-boarding preference are both set before MainActivity is built, so
        // the launcher starts with them in place.
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.FRANCE
        SEPersistentData.putBoolean(app, "scot_prefs_name", "show_on_boarding", false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The tab index is the enum ordinal of ElectricalPanel, so this relies on the tabs being
        // in Category order. Idling the looper afterwards lets the offer list fill before it is
        // searched.
        launcher.findViewById<TabLayout>(R.id.categoryTabs).getTabAt(Category.ElectricalPanel.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val offers = launcher.findViewById<LinearLayout>(R.id.offerList)
        (0 until offers.childCount).map { offers.getChildAt(it) }.first { it.tag == ProductOfferId.SMART_CT }.performClick()
        // Under Robolectric the click only records the started intent, so the flow activity is
        // built from it by hand.
        val intent = shadowOf(launcher).nextStartedActivity
        // The activity is kept in flow so that await's timeout message can show its link text.
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get().also { flow = it }
    }

    /**
     * This stays null until openFlow runs, so a timeout before that prints null for the link text.
     */
    private var flow: NavigationActivity? = null

    /**
     * Checks the condition every 20 ms and idles the main looper between checks, so posted UI
     * updates run. After 60 s the assertion fails and names what was awaited.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out waiting for $what (${flow?.linkText?.text})", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun connectByQrCode(activity: NavigationActivity) {
        activity.qrCodeInput.setText(device.qrCode)
        activity.findButton("Connect by QR code").performClick()
        // The serial appearing in the settings text marks both the connection and the settings
        // read as done.
        await("settings") { activity.settingsText.text.contains("Smart contactor 2437Q0001") }
    }

    /**
     * Assumes the content view's first child is a ScrollView wrapping one column. Only that
     * column's direct children are searched, so a missing or nested button makes first throw
     * NoSuchElementException.
     */
    private fun NavigationActivity.findButton(label: String): android.widget.Button {
        val column = (window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.widget.ScrollView).getChildAt(0) as android.view.ViewGroup
        return (0 until column.childCount).map { column.getChildAt(it) }
            .filterIsInstance<android.widget.Button>().first { it.text == label }
    }

    @Test
    fun aSecondStartInTheSameProcessResolvesTheStack() {
        // Calls the offer's create again in a process where the Application has already started
        // the stack; edmServices must still resolve to EDMServicesImpl.
        app.offers.getValue(ProductOfferId.SMART_CT).create(app)
        assertTrue(SESmartContactorModule.edmServices is EDMServicesImpl)
    }

    @Test
    fun qrCodeConnectsOverBtpAndReadsTheServerSettings() {
        val activity = openFlow()
        connectByQrCode(activity)
        assertEquals(BleSteps.READING_SERVER_SETTINGS_DONE, activity.viewModel.step.value)
        assertEquals(BleStatus.CONNECTED, activity.viewModel.status.value)
        // SDKConfig.serverUrl is process-wide state, set here from the settings read off the
        // device.
        assertEquals("http://192.168.0.0:8080/em-edm", SDKConfig.serverUrl)
        assertTrue(activity.settingsText.text.contains("B19200"))
    }

    @Test
    fun anInvalidQrCodeStopsBeforeTheScan() {
        val activity = openFlow()
        // This code is refused with INVALID_QR_CODE, and the step must never reach SCANNING.
        activity.qrCodeInput.setText("https://go2se.com/sn=2437Q0001")
        activity.findButton("Connect by QR code").performClick()
        await("error") { activity.viewModel.error.value != null }
        assertEquals(BleError.INVALID_QR_CODE, activity.viewModel.error.value)
        assertNotEquals(BleSteps.SCANNING, activity.viewModel.step.value)

        // A valid code afterwards must clear the earlier error both in the view model and in the
        // link text.
        connectByQrCode(activity)
        assertNull(activity.viewModel.error.value)
        assertFalse(activity.linkText.text.contains("INVALID_QR_CODE"))
    }

    @Test
    fun bluetoothOffIsReportedWhenTheFlowOpens() {
        // Set before openFlow, so the disabled state is already there when the flow opens.
        client.bleState = RxBleClient.State.BLUETOOTH_NOT_ENABLED
        val activity = openFlow()
        await("error") { activity.viewModel.error.value != null }
        assertEquals(BleError.BLE_NOT_ENABLED, activity.viewModel.error.value)
    }

    @Test
    fun theLinkIsWatchedWithItsSignalLevelOnceThePermissionsAreGranted() {
        // Registers the device as GATT-connected with the shadowed BluetoothManager before the
        // flow opens.
        shadowOf(app.getSystemService(BluetoothManager::class.java))
            .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device.bluetoothDevice)
        client.bleState = RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED
        val activity = openFlow()
        // With location not granted, opening the flow must request exactly these three
        // permissions.
        val request = shadowOf(activity).lastRequestedPermission
        val asked = request.requestedPermissions.toList()
        assertEquals(setOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION), asked.toSet())
        await("not granted") { activity.linkText.text.contains("LOCATION_NOT_GRANTED") }
        // The permissions are granted and the client made READY before the result callback.
        // IntArray(size) is all zeros, which is PERMISSION_GRANTED for each permission.
        shadowOf(app).grantPermissions(*asked.toTypedArray())
        client.bleState = RxBleClient.State.READY
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(asked.size))
        await("granted") { !activity.linkText.text.contains("LOCATION_NOT_GRANTED") }
        connectByQrCode(activity)
        await("signal level") { activity.viewModel.level.value != null }
        assertEquals(BleStatus.CONNECTED, activity.viewModel.status.value)
        // The link text shows the level by its enum name.
        val level = activity.viewModel.level.value!!.name
        assertTrue(activity.linkText.text.contains(level))

        activity.findButton("Disconnect").performClick()
        // Disconnecting must clear level together with the status, and the link text must drop the
        // old level.
        await("level cleared") { activity.viewModel.status.value == BleStatus.DISCONNECTED && activity.viewModel.level.value == null }
        assertFalse(activity.linkText.text.contains(level))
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
        // After the disconnect, client reports READY again.
        assertEquals(RxBleClient.State.READY, client.state)
    }

    @Test
    fun switchingTheOutputChangesTheDeviceAndReadsBack() {
        val activity = openFlow()
        connectByQrCode(activity)
        activity.findButton("Output on").performClick()
        // Output on must reach the device as FORCED_ON. Reading it back must show that state with
        // autoMode=false.
        await("device output") { device.outputState == "FORCED_ON" }
        activity.findButton("Read output").performClick()
        await("read back") { activity.outputText.text.contains("FORCED_ON") }
        assertTrue(activity.outputText.text.contains("autoMode=false"))

        activity.findButton("Automatic mode").performClick()
        await("auto mode") { device.autoMode }
    }

    @Test
    fun firmwareUpdateSendsTheStoredFileBlockWise() {
        // 3000 bytes of a repeating 0..250 pattern, so blocks that are lost, repeated or misplaced
        // change the received image.
        val firmware = ByteArray(3000) { (it % 251).toByte() }
        // Stored before openFlow, whose folder check then leaves these bytes in place.
        firmwareOnPhone(app, FirmwareManagerUtils.SystemType.SMARTCT, bytes = firmware)
        val activity = openFlow()
        connectByQrCode(activity)
        activity.findButton("Update firmware").performClick()
        await("firmware") { activity.firmwareText.text.isNotEmpty() }
        assertEquals("Firmware updated", activity.firmwareText.text.toString())
        assertTrue(firmware.contentEquals(device.firmware["main"]))
        // The device records its commands in order, and these four must be the only ones.
        assertEquals(listOf("update-start 1.0.0", "install main", "run main", "update-finish"), device.commands)
    }

    @Test
    fun aDeviceRefusingTheUpdateStartEndsInFailure() {
        // With update-start refused, the update must stop there: no install, run or finish command
        // follows.
        device.refusedCommands.add("update-start")
        val activity = openFlow()
        connectByQrCode(activity)
        activity.findButton("Update firmware").performClick()
        await("firmware") { activity.firmwareText.text.isNotEmpty() }
        assertEquals("Firmware update failed", activity.firmwareText.text.toString())
        assertEquals(listOf("update-start 1.0.0"), device.commands)
    }

    @Test
    fun aSettingsChangeOnTheDeviceShowsAfterTheRefreshPeriodEvenAfterABadRead() {
        val activity = openFlow()
        connectByQrCode(activity)
        // A baudrate of 14400 makes the settings read fail, and NoSuchElementException shows in
        // the text.
        device.settings.put("baudrate", 14400)
        await("bad read") { activity.settingsText.text.contains("NoSuchElementException") }
        // After a valid baudrate and a new name, the periodic refresh must still run and show
        // Panel A, even though the previous read failed.
        device.settings.put("baudrate", 9600).put("name", "Panel A")
        await("refreshed settings") { activity.settingsText.text.contains("Panel A") }
    }
}
