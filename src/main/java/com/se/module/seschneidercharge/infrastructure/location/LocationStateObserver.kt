package com.se.module.seschneidercharge.infrastructure.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import com.se.module.seschneidercharge.helper.TAG
import com.se.module.seschneidercharge.helper.isLocationEnabled
import com.se.module.seschneidercharge.toolkit.log_esetup.SESchneiderLog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Class used to register for broadcasts about changing Location Enabled state.
 */
class LocationStateObserver(
    val context: Context
) {

    /** Initialise & Observe location state changes **/
    val state: Flow<Boolean> = callbackFlow {

        // Emit the current state first
        trySend(isLocationEnabled(context))

        // Create the broadcast receiver.
        val locationListener = object : BroadcastReceiver() {
            // trySend never suspends. If the flow's buffer is full, the value is dropped rather
            // than blocking the broadcast thread.
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // The state is read again instead of taken from the intent, so each emission
                // reflects the current setting. Repeated equal values are not filtered out.
                if (action == LocationManager.MODE_CHANGED_ACTION) {
                    // GPS of location service seem to have changed state, marking the status at this check..
                    trySend(isLocationEnabled(context))
                } else {
                    // The filter only matches MODE_CHANGED_ACTION, so this branch only logs
                    // anything else that arrives.
                    SESchneiderLog.d(TAG, "Unsupported action received $action")
                }
            }
        }

        // Create the filter object
        val filter = IntentFilter(LocationManager.MODE_CHANGED_ACTION)

        // Register channel : API 33 needs an export flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver registered at runtime must say whether it is exported. This
            // branch registers it as exported, so the system's mode-change broadcast can reach it.
            context.registerReceiver(locationListener, filter, Context.RECEIVER_EXPORTED)
        }
        else {
            // Register the receiver with the Context
            context.registerReceiver(locationListener, filter)
        }
        // Wait until the flow is closed
        awaitClose {
            // Unregister the receiver when it is no longer needed
            context.unregisterReceiver(locationListener)
        }
    }
}
