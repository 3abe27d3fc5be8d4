package com.se.module.seevcharger.data.usecases.location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** Tells whether the phone's location is on (a Bluetooth scan needs it). */
class AssertLocationEnabledUseCase(private val context: Context) {
    operator fun invoke(): Boolean =
        context.getSystemService(LocationManager::class.java)?.let { LocationManagerCompat.isLocationEnabled(it) } == true
}
