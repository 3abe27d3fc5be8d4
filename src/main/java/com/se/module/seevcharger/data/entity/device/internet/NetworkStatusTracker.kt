/*
 * Reads the current state from ConnectivityManager on every call; it neither caches nor registers
 * a callback.
 */
package com.se.module.seevcharger.data.entity.device.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tells whether the phone has a validated internet connection. */
class NetworkStatusTracker(private val context: Context) {

    fun isInternetConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without an active network, or without capabilities for it, the answer is false.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // INTERNET alone only says the network is meant to reach the internet. VALIDATED adds that
        // the system checked it does, so a captive-portal Wi-Fi gives false.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
