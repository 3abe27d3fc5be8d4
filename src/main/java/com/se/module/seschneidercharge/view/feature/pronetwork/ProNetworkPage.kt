/*
 * Shows the Pro network settings page for SSID and password under the network key. It adds a
 * password change widget and buttons that hand control to the caller: no connection, media
 * detection, QR scan and DHCP settings. The widget reads from and writes into the settings page's
 * values map, so a changed password stays with the other network values. ProNetworkFetchState
 * wraps the settings given to that widget, and this page always passes Success.
 */
package com.se.module.seschneidercharge.view.feature.pronetwork

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.data.entity.ConnectivityMediaType
import com.se.module.seschneidercharge.model.entity.WifiNetworkSettings
import com.se.module.seschneidercharge.model.entity.WiredNetworkSettings
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

/** The network settings read from the charger, for the password popups. */
data class ProNetworkSettings(val wifiSettings: WifiNetworkSettings?)

/**
 * Loading carries no settings, so valueOrNull gives settings only for Success.
 */
sealed class ProNetworkFetchState {
    object Loading : ProNetworkFetchState()
    data class Success(val value: ProNetworkSettings) : ProNetworkFetchState()

    val valueOrNull: ProNetworkSettings?
        get() = (this as? Success)?.value
}

/** The Pro charger's network: Wi-Fi, Ethernet (DHCP or fixed IP) or none. */
@Composable
fun PageScope.ProNetworkPage(
    homePageViewModel: HomePageViewModel,
    onNoConnectionState: (Boolean) -> Unit,
    wifiDetection: (ConnectivityMediaType) -> Unit,
    scanQr: () -> Unit,
    dhcpIpSettings: (WiredNetworkSettings) -> Unit
) = SettingsPage(
    R.string.seschneidercharge_network_title, "network",
    listOf("ssid" to R.string.seschneidercharge_field_ssid, "password" to R.string.seschneidercharge_field_password),
    { onNoConnectionState(false) }
) { viewModel ->
    val wifi = WifiNetworkSettings(viewModel.values["ssid"].orEmpty(), viewModel.values["password"].orEmpty())
    // The state is rebuilt from the current values on each recomposition. onChange writes the new
    // password and the updatePassword flag back into the values as text, so true becomes "true",
    // and it ignores its second argument.
    ProChangePasswordLayout(
        label = stringResource(R.string.seschneidercharge_change_wifi_password),
        infoBubbleText = stringResource(R.string.seschneidercharge_change_wifi_password),
        state = ProNetworkFetchState.Success(ProNetworkSettings(wifi)),
        onChange = { settings, _ ->
            viewModel.values["password"] = settings.password
            viewModel.values["updatePassword"] = settings.updatePassword.toString()
        },
        password = wifi.password,
        errorMessage = ""
    )
    // The page's done action reports false to onNoConnectionState, and this button reports true.
    PageButton(R.string.seschneidercharge_no_connection) { onNoConnectionState(true) }
    PageButton(R.string.seschneidercharge_media_detection) { wifiDetection(ConnectivityMediaType.WIFI) }
    PageButton(R.string.seschneidercharge_scan_qr_code, scanQr)
    // The DHCP settings open from DHCP on and an empty IP address.
    PageButton(R.string.seschneidercharge_dhcp_title) { dhcpIpSettings(WiredNetworkSettings(dhcp = true, ipAddress = "")) }
}
