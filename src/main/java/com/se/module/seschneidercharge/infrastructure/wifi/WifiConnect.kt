/*
 * Two ways to join a Wi-Fi network by SSID and password, each a flow that emits Loading and then
 * Success with the SSID or Error with NotConnectedErrorCause: a network request with a specifier
 * on API 29 and above, and the deprecated WifiManager configuration otherwise.
 */
package com.se.module.seschneidercharge.infrastructure.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import androidx.annotation.RequiresApi
import com.se.module.seschneidercharge.model.NotConnectedErrorCause
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.view.feature.connection.WifiConnectState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/** Joins the charger's Wi-Fi access point. */
class WifiConnect(private val context: Context) {

    /**
     * Asks the system for the network and binds the app to it once available. The request stays
     * registered after the flow ends, so the app keeps the charger's network.
     */
    @RequiresApi(29)
    fun connectToWifiWithNetworkSpecifier(ssid: String, password: String): Flow<Resource<WifiConnectState.Connected>> = callbackFlow {
        trySend(Resource.Loading)
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Wi-Fi transport plus a specifier limits the request to that SSID with that WPA2
        // passphrase.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(WifiNetworkSpecifier.Builder().setSsid(ssid).setWpa2Passphrase(password).build())
            .build()
        connectivityManager.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Binding makes the process's later connections go over this network rather than
                // the default one.
                connectivityManager.bindProcessToNetwork(network)
                trySend(Resource.Success(WifiConnectState.Connected(ssid)))
            }

            override fun onUnavailable() {
                trySend(Resource.Error(NotConnectedErrorCause))
            }
        })
        // The flow never completes on its own; it ends only when the collector cancels.
        awaitClose { }
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun connectToWifiWithLegacyConfig(ssid: String, password: String): Flow<Resource<WifiConnectState.Connected>> = flow {
        emit(Resource.Loading)
        val wifiManager = context.applicationContext.getSystemService(WifiManager::class.java)
        val id = wifiManager.addNetwork(WifiConfiguration().apply {
            // WifiConfiguration expects both values in quotes, so ssid abc is stored as "abc" with
            // the quotes.
            SSID = "\"$ssid\""
            preSharedKey = "\"$password\""
        })
        // addNetwork returns -1 on failure; Success means the network was enabled, not that the
        // link is already up.
        if (id != -1 && wifiManager.enableNetwork(id, true)) {
            emit(Resource.Success(WifiConnectState.Connected(ssid)))
        } else {
            emit(Resource.Error(NotConnectedErrorCause))
        }
    }
}
