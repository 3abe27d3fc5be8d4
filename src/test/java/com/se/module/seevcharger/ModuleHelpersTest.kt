package com.se.module.seevcharger

import android.Manifest
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.cluster.GetConnectedDevicesUseCase
import com.se.module.seevcharger.helper.collectResourceBehaviour
import com.se.module.seevcharger.helper.isX509Certificate
import com.se.module.seevcharger.infrastructure.AppPermission
import com.se.module.seevcharger.infrastructure.DemoModePermissions
import com.se.module.seevcharger.infrastructure.NormalModePermissions
import com.se.module.seevcharger.infrastructure.analytics.Analytics
import com.se.module.seevcharger.infrastructure.handlePermission
import com.se.module.seevcharger.infrastructure.handlePermissionsResult
import com.se.module.seevcharger.infrastructure.isGranted
import com.se.module.seevcharger.infrastructure.requestPermission
import com.se.module.seevcharger.stub.StandInCharger
import com.se.module.seevcharger.view.feature.cluster.list.ClusterListState
import com.se.module.seevcharger.view.feature.cluster.list.ClusterListViewModel
import com.se.module.seevcharger.view.feature.cluster.list.adapter.ClusterListAdapter
import com.se.module.seevcharger.view.model.CdrEmailSettings
import com.se.module.seevcharger.view.model.ClusterDevice
import com.se.module.seevcharger.view.model.CommunicationType
import com.se.module.seevcharger.view.model.ConnectivitySettings
import com.se.module.seevcharger.view.model.EmbeddedModem
import com.se.module.seevcharger.view.model.EnergyManagementInformation
import com.se.module.seevcharger.view.model.EnergyManagementType
import com.se.module.seevcharger.view.model.ProductInfo
import com.se.module.seevcharger.view.utils.ui.component.ItemTitlePasswordInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ModuleHelpersTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun fragment(): Fragment {
        // Attached with commitNow, so the fragment already has its activity when requestPermission
        // and requireActivity are called.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }
    }

    @Test
    fun permissionsOfNormalModeAreAskedGrantedOrDenied() {
        val fragment = fragment()
        val outcome = mutableListOf<String>()
        // DemoModePermissions count as granted before any runtime permission is granted.
        assertTrue(fragment.isGranted(DemoModePermissions))

        // Nothing is granted yet, so the second callback runs and adds "denied".
        fragment.handlePermission(NormalModePermissions, { outcome += "granted" }, { outcome += "denied" })
        fragment.requestPermission(NormalModePermissions)
        assertTrue(Manifest.permission.BLUETOOTH_SCAN in shadowOf(fragment.requireActivity()).lastRequestedPermission.requestedPermissions)

        val names = NormalModePermissions.permissionNames.toTypedArray()
        val results = IntArray(names.size) { PackageManager.PERMISSION_GRANTED }
        // One denial among otherwise granted results.
        results[0] = PackageManager.PERMISSION_DENIED
        // Request code 42 with a denial runs the third callback, "blocked", not the second.
        fragment.handlePermissionsResult(42, names, results, { outcome += "granted" }, { outcome += "ask again" }, { outcome += "blocked" })
        // Code 7 matches no request, so no callback runs and outcome is unchanged.
        fragment.handlePermissionsResult(7, names, results, { outcome += "other code" })

        shadowOf(app).grantPermissions(*names)
        fragment.handlePermission(NormalModePermissions, { outcome += "granted" }, { outcome += "denied" })
        // IntArray defaults to zeros, and PERMISSION_GRANTED is 0, so every result is granted and
        // "granted" is added.
        fragment.handlePermissionsResult(42, names, IntArray(names.size), { outcome += "granted" })

        assertEquals(listOf("denied", "blocked", "granted", "granted"), outcome)
        // The two permission sets use request codes 42 and 43, in that order.
        assertEquals(listOf(42, 43), AppPermission.permissions.map { it.requestCode })
    }

    @Test
    fun analyticsParametersOfTheChargerConnection() {
        val analytics = Analytics()
        // The default zone is set to UTC so that Date(0) formats as 19700101000000.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val params = arrayOf(
            analytics.getConnectionType(CommunicationType.BLUETOOTH),
            analytics.getFunctionalMode(isDemoMode = true),
            analytics.getDateTime(Date(0)),
        )
        assertEquals(
            listOf("se_connection_type" to "BLE", "se_functional_mode" to "DEMO", "se_date_time" to "19700101000000"),
            params.toList(),
        )
        // Only checks that logging the event with these parameters does not throw.
        analytics.logEvent(Analytics.Event.ChargerConnection, *params)
    }

    @Test
    fun certificateCheck() {
        assertTrue(isX509Certificate(CERTIFICATE.byteInputStream()))
        // Plain text gives false rather than an exception.
        assertFalse(isX509Certificate("not a certificate".byteInputStream()))
    }

    @Test
    fun resourceBehaviourRunsTheMatchingCallback() {
        val seen = mutableListOf<String>()
        val viewModel = object : ViewModel() {}
        // One Resource of each kind, in order, and each runs only its own callback once.
        listOf(Resource.Loading, Resource.Success(1), Resource.Error()).forEach {
            viewModel.collectResourceBehaviour(it, { seen += "loading" }, { seen += "success" }, { seen += "error" })
        }
        assertEquals(listOf("loading", "success", "error"), seen)
    }

    @Test
    fun passwordInputLimitsTextAndShowsErrors() {
        // Inflated with the host's theme, which the Material views inside the component need.
        val input = ItemTitlePasswordInput(ContextThemeWrapper(app, com.valvador.ConfigElec.R.style.Theme_ConfigElec))
        val typed = mutableListOf<String>()
        input.onTextChangedListener = { typed += it }
        input.setMaxChar(8)
        input.forceAsciiOnly()
        // Length is cut first and non-ASCII dropped after: the first 8 characters, "pässwörd",
        // lose ä and ö to give "psswrd". The listener fires once, with the final text.
        input.text = "pässwörd1234"
        assertEquals("psswrd", input.text)
        assertEquals(listOf("psswrd"), typed)

        input.errorMessageText = "Too short"
        assertEquals("Too short", input.errorMessageText)
        input.errorMessageText = " "
        // A blank message clears the error, so the getter returns null.
        assertNull(input.errorMessageText)

        input.setIsError(false)
        // The expected stroke colour is an opaque ARGB literal; toInt keeps its bit pattern as a
        // negative Int.
        assertEquals(0xFFDC0A0A.toInt(), input.findViewById<TextInputLayout>(R.id.text_input).boxStrokeColor)
    }

    @Test
    fun clusterListShowsTheChargersOfTheCluster() {
        val charger = StandInCharger(
            ConnectivitySettings(EmbeddedModem.NO, true, false, false), ProductInfo("1.4.0"),
            EnergyManagementInformation(EnergyManagementType.UNIVERSAL_SYSTEM), CdrEmailSettings(false, ""),
            clusterDevices = listOf(ClusterDevice("1", "192.168.1.20", isV3 = true), ClusterDevice("2", "192.168.1.21", isV3 = false)),
        )
        // fetch works asynchronously, so until pumps the main looper until the state becomes
        // Success.
        val viewModel = ClusterListViewModel(GetConnectedDevicesUseCase(MasterDeviceManager().connectInReach(charger)))
        viewModel.fetch()
        until { viewModel.state.value is ClusterListState.Success }
        val devices = (viewModel.state.value as ClusterListState.Success).devices

        val adapter = ClusterListAdapter().apply { submitList(devices) }
        // Each position gets its own holder, created with a FrameLayout parent and bound at that
        // position.
        val rows = devices.indices.map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
            adapter.onBindViewHolder(holder, position)
            listOf(R.id.device_name, R.id.device_data).map { holder.itemView.findViewById<TextView>(it).text.toString() }
        }
        // Names are "Charger " plus the device id. The V3 device's data adds the product label
        // after its address, and the other gets "Other charger".
        assertEquals(
            listOf(listOf("Charger 1", "192.168.1.20 - EVlink Pro AC"), listOf("Charger 2", "192.168.1.21 - Other charger")),
            rows,
        )
    }

    private companion object {
        /**
         * A PEM certificate used only as input to isX509Certificate.
         */
        const val CERTIFICATE = """-----BEGIN CERTIFICATE-----
MIIBbzCCARWgAwIBAgIUZogzB9Mma+MURpZZqgVvRQ+M6ZkwCgYIKoZIzj0EAwIw
DTELMAkGA1UEAwwCZXYwHhcNMjYxMjE3MTM1MTI2WhcNMzYxMjE0MTM1MTI2WjAN
MQswCQYDVQQDDAJldjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABCoQnf5HW1lM
tYqoq/kWJ8kkGtRyNhYKeiG6iVUPA1yKVatJVzymqpUqMPdlwEZICjhDlItqjHJz
pAsasN92CsmjUzBRMB0GA1UdDgQWBBTZUZKE8NRuNcMHTGWHvC8kE8ROeDAfBgNV
HSMEGDAWgBTZUZKE8NRuNcMHTGWHvC8kE8ROeDAPBgNVHRMBAf8EBTADAQH/MAoG
CCqGSM49BAMCA0gAMEUCIGm4SzYpUOuusXKB8/wLVEpkEyaiCC48pgjgGfhzQC2F
AiEAnfXMWPOT0Y27OpEvunLo9lCQd0CXThvYS55owXST4Ec=
-----END CERTIFICATE-----"""
    }
}
