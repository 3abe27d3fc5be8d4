/*
 * Drives joining the charger's Wi-Fi. The page collects a network name and key, either typed or
 * handed back by the QR scan page through the back stack's saved state. The view model turns the
 * connect use case's results into a ConnectionState flow. On success it opens the repository
 * client and reads the "pin" setting to tell a charger with a PIN from one without. The page
 * navigates when the state becomes Connected, and shows notices when location is off or when it is
 * reached after a firmware update.
 */
package com.se.module.seschneidercharge.view.feature.connection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.infrastructure.location.LocationStateObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.usecases.connection.ConnectWifiNetworksUseCase
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Bundles the page's navigation actions, so the caller decides where each button or connection
 * outcome leads.
 */
data class ConnectionPageNavigation(
    val onAccessPointSelection: () -> Unit,
    val onAccessPointScan: () -> Unit,
    val onChargerSelection: () -> Unit,
    val onHomeNavigation: () -> Unit,
    val onLicenceNavigation: () -> Unit,
    val onQrCode: () -> Unit
)

/** Where the connection stands: the charger has a PIN (login) or not yet (PIN definition). */
sealed class ConnectionState {
    /**
     * Idle is the state before any attempt, and no status line is shown for it.
     */
    object Idle : ConnectionState()
    object Connecting : ConnectionState()
    object Failed : ConnectionState()
    data class Connected(val pinDefined: Boolean) : ConnectionState()
}

class ConnectionViewModel(
    private val connectWifiNetworksUseCase: ConnectWifiNetworksUseCase,
    private val repository: Repository
) : ViewModel() {
    /**
     * Every use case result overwrites this state, so the latest result of the latest attempt
     * wins.
     */
    val state = MutableStateFlow<ConnectionState>(ConnectionState.Idle)

    /**
     * Each call launches a new collection in viewModelScope, so it ends when the view model is
     * cleared.
     */
    fun connect(ssid: String, password: String) {
        viewModelScope.launch {
            // The results map as follows: Loading becomes Connecting, Error becomes Failed, and
            // Success becomes Connected or Failed, depending on the PIN read.
            connectWifiNetworksUseCase(ssid, password).collect { result ->
                state.value = when (result) {
                    is Resource.Loading -> ConnectionState.Connecting
                    is Resource.Error -> ConnectionState.Failed
                    is Resource.Success -> {
                        // The client is connected before the settings read, so the read goes to
                        // the charger just joined.
                        repository.client.connect()
                        // A "pin" value gives pinDefined true. A missing key gives false. An HTTP
                        // 404 is read as a charger with no PIN yet, giving false. Any other
                        // failure becomes Failed.
                        runCatching { repository.readSettings("pin")["pin"] }.fold(
                            { pin -> ConnectionState.Connected(pinDefined = pin != null) },
                            { if (it is HttpException && it.code() == 404) ConnectionState.Connected(pinDefined = false) else ConnectionState.Failed }
                        )
                    }
                }
            }
        }
    }
}

/** Joins the charger's Wi-Fi (its name and key, typed or from its QR code). */
@Composable
fun PageScope.ConnectionPage(navigation: ConnectionPageNavigation, isFromFirmwareUpdateScreen: Boolean) {
    val viewModel = hiltViewModel<ConnectionViewModel>()
    // The QR scan page writes "ssid" and "password" into this entry's saved state before popping
    // back to it.
    val scanned = navController.currentBackStackEntry?.savedStateHandle
    // The initial value is read only when the page enters composition, for example on returning
    // from the QR page; later typing does not write back to the saved state.
    var ssid by remember { mutableStateOf(scanned?.get<String>("ssid").orEmpty()) }
    var password by remember { mutableStateOf(scanned?.get<String>("password").orEmpty()) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // The observer is created once and starts as true, so the location warning appears only after
    // the observer reports location off.
    val locationEnabled by remember { LocationStateObserver(context).state }.collectAsState(true)
    // Keyed on the state, this runs once per new state. For example, Connected(pinDefined = true)
    // calls onAccessPointScan, and Connected(pinDefined = false) calls onAccessPointSelection.
    LaunchedEffect(state) {
        (state as? ConnectionState.Connected)?.let {
            if (it.pinDefined) navigation.onAccessPointScan() else navigation.onAccessPointSelection()
        }
    }
    Page(R.string.seschneidercharge_connection_title) {
        if (!locationEnabled) Text(stringResource(R.string.seschneidercharge_location_off))
        if (isFromFirmwareUpdateScreen) Text(stringResource(R.string.seschneidercharge_connection_after_update))
        OutlinedTextField(ssid, { ssid = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.seschneidercharge_field_ssid)) })
        OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.seschneidercharge_field_password)) })
        // Only Connecting and Failed add a status line; Idle and Connected show nothing here.
        when (state) {
            ConnectionState.Connecting -> Text(stringResource(R.string.seschneidercharge_please_wait))
            ConnectionState.Failed -> Text(stringResource(R.string.seschneidercharge_error_message))
            else -> Unit
        }
        // Each press starts a new attempt with the name and key in the fields at that moment.
        PageButton(R.string.seschneidercharge_connect) { viewModel.connect(ssid, password) }
        PageButton(R.string.seschneidercharge_scan_qr_code, navigation.onQrCode)
        PageButton(R.string.seschneidercharge_demo, navigation.onChargerSelection)
        PageButton(R.string.seschneidercharge_home, navigation.onHomeNavigation)
    }
}
