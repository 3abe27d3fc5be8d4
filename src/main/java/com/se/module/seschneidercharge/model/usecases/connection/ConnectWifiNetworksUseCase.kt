/*
 * Picks a Wi-Fi connection strategy by Android API level and returns the chosen WifiConnect flow
 * of connection results.
 */
package com.se.module.seschneidercharge.model.usecases.connection

import android.os.Build
import com.se.module.seschneidercharge.infrastructure.wifi.WifiConnect
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.view.feature.connection.WifiConnectState
import kotlinx.coroutines.flow.Flow

class ConnectWifiNetworksUseCase constructor(private val wifiConnect: WifiConnect) {

    operator fun invoke(ssid: String, password: String): Flow<Resource<WifiConnectState.Connected>> {
        // API 29 and above uses the network-specifier path. A device on API 28 takes the legacy
        // configuration branch.
        return if (Build.VERSION.SDK_INT >= 29) {
            wifiConnect.connectToWifiWithNetworkSpecifier(ssid, password)
        } else {
            wifiConnect.connectToWifiWithLegacyConfig(ssid, password)
        }
    }
}
