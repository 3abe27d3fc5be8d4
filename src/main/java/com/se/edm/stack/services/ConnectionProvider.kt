package com.se.edm.stack.services

import com.se.edm.stack.models.OkHttpAdapter

import com.se.edm.stack.cache.Container

import network.NetworkConfig


import sdk.SDKConfig

class ConnectionProvider(
    val conf: NetworkConfig,
    val container: Container,
    val serverCacheContainer: Container,
    val topologyContainer: Container,
    val deviceService: DeviceService,
    val refreshService: RefreshService,
) {
    /**
     * Cleans current session by clearing cache currently stored in container and removing current authentication token
     */
    suspend fun cleanStack() {
        container.clear()
        serverCacheContainer.clear()
        topologyContainer.clear()
        refreshService.clear()
        deviceService.token = null
    }

    /** Ends the session with the device: the cache and the token go. */
    suspend fun disconnect() = cleanStack()

    suspend fun connect(
        serverUrl: String,
        adapter: OkHttpAdapter,
    ) {
        // Clean current stuff: remove saved authentication token
        cleanStack()

        // Apply default configuration
        conf.retryCount = 3

        val url =
            if (serverUrl.contains("localhost") || serverUrl.contains("127.0.0.1") || serverUrl.contains("192.168.0.0")) {
                serverUrl
            } else {
                val prependHttps = !serverUrl.startsWith("https")
                val withHttps = if (prependHttps) "https://${serverUrl.removePrefix("http://")}" else serverUrl

                val appendPort = !withHttps.removeSuffix("/").endsWith(":443")
                if (appendPort) "${withHttps.removeSuffix("/")}:443/" else "${withHttps.removeSuffix("/")}/"
            }

        // Append the server target to the URL
        val edmUrl =
            StringBuilder(url).also {
                if (!it.contains("em-edm")) {
                    if (it.endsWith("/")) {
                        it.append("em-edm")
                    } else {
                        it.append("/em-edm")
                    }
                }
            }
        // Both are set before refreshDevice is called, so the refresh runs with the new target in
        // place.
        SDKConfig.serverUrl = edmUrl.toString()
        SDKConfig.apiAdapter = adapter

        // Refresh device info to apply inner changes
        deviceService.refreshDevice()
    }
}
