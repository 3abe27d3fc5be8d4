package com.se.module.seevcharger.data.usecases.bluetooth

import android.bluetooth.BluetoothManager
import android.content.Context

/** Tells whether the phone's Bluetooth is on. */
class AssertBluetoothEnabledUseCase(private val context: Context) {
    operator fun invoke(): Boolean =
        context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true
}
