/*
 * Bluetooth state enums for the device link, with two mappers: platform connection states to
 * BleStatus, and signal strength in dBm to a three-level scale.
 */
package com.se.edm.stack.models.enums

import android.bluetooth.BluetoothProfile

enum class BleSteps { INIT, SCANNING, CONNECTING, CONNECTED, READING_SERVER_SETTINGS, READING_SERVER_SETTINGS_DONE }

enum class BleScanStep { SCAN_START, SCAN_RESULT, SCAN_END }

enum class BleStatus {
    DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING;

    companion object {
        /** Maps a BluetoothProfile.STATE_* value; null (no link watched) is DISCONNECTED. */
        fun valueOf(state: Int?): BleStatus = when (state) {
            BluetoothProfile.STATE_CONNECTING -> CONNECTING
            BluetoothProfile.STATE_CONNECTED -> CONNECTED
            BluetoothProfile.STATE_DISCONNECTING -> DISCONNECTING
            else -> DISCONNECTED
        }
    }
}

enum class BleLevels {
    LOW, MEDIUM, HIGH;

    companion object {
        /**
         * Thresholds are inclusive: -65 is HIGH, -66 down to -85 is MEDIUM, and anything below -85
         * (for example -90) is LOW.
         */
        fun fromRssi(rssi: Int) = when {
            rssi >= -65 -> HIGH
            rssi >= -85 -> MEDIUM
            else -> LOW
        }
    }
}
