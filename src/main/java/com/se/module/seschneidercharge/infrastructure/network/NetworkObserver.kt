/*
 * Reports whether the device has usable internet, either once by querying the active network or as
 * a Flow driven by connectivity callbacks. Both paths require a network to have both the INTERNET
 * and VALIDATED capabilities. The Flow registers its callback when collection starts and
 * unregisters it when collection ends.
 */
package com.se.module.seschneidercharge.infrastructure.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkObserver(
    private val context: Context

) {

    fun isInternetConnected() : Boolean {
        val connectivityMgr = (context.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        // Returns false when there is no active network or its capabilities cannot be read;
        // otherwise both capabilities must be present, so a connected but unvalidated network
        // counts as false.
        val activeNetwork = connectivityMgr.activeNetwork ?: return false
            val capability = connectivityMgr.getNetworkCapabilities(activeNetwork) ?: return false
                return capability.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capability.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * No value is sent at start. Each matching network that becomes available sends true, and each
     * one that is lost sends false.
     */
    fun observeInternetConnectivity(): Flow<Boolean> = callbackFlow {
        val connectivityMgr = (context.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend( false)
            }
        }
        connectivityMgr.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build(),
            networkCallback
        )

        // Unregistering when the collector stops prevents the callback from outliving the flow.
        awaitClose {
            connectivityMgr.unregisterNetworkCallback(networkCallback)
        }
    }
}
