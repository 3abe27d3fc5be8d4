/*
 * Holds a Wi-Fi connection result that carries the joined network's name.
 */
package com.se.module.seschneidercharge.view.feature.connection

sealed class WifiConnectState {
    data class Connected(val ssid: String) : WifiConnectState()
}
