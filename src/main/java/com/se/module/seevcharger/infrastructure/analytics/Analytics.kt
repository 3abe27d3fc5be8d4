/*
 * Sends analytics events to Firebase and builds their parameters. Each get helper returns a Pair
 * keyed by a Constants name, ready to spread into logEvent's vararg, which packs them into a
 * Bundle with bundleOf.
 */
package com.se.module.seevcharger.infrastructure.analytics

import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.se.module.seevcharger.helper.TAG
import com.se.module.seevcharger.infrastructure.analytics.Constants.ANALYTICS_DATE_FORMAT
import com.se.module.seevcharger.infrastructure.analytics.Constants.CONNECTION_TYPE
import com.se.module.seevcharger.infrastructure.analytics.Constants.CONNECTION_TYPE_BLE
import com.se.module.seevcharger.infrastructure.analytics.Constants.CONNECTION_TYPE_WIFI
import com.se.module.seevcharger.infrastructure.analytics.Constants.DATE_TIME
import com.se.module.seevcharger.infrastructure.analytics.Constants.FUNCTIONAL_MODE
import com.se.module.seevcharger.infrastructure.analytics.Constants.FUNCTIONAL_MODE_DEMO
import com.se.module.seevcharger.infrastructure.analytics.Constants.FUNCTIONAL_MODE_NORMAL
import com.se.module.seevcharger.view.model.CommunicationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Analytics {
    /**
     * event_name is the event name sent to Firebase.
     */
    enum class Event(val event_name: String) {
        ChargerConnection(event_name = "se_v3_charger_connection")
    }

    /**
     * An Exception thrown by Firebase is logged as a warning and swallowed, so reporting cannot
     * break the caller's flow.
     */
    fun logEvent(event: Event, vararg params: Pair<String, Any>) =
        try {
            Firebase.analytics
                .logEvent(event.event_name, bundleOf(*params))
        } catch (e: Exception) {
            Log.w(TAG, "Firebase Analytics event ${event.event_name} cannot be reported", e)
        }

    fun getConnectionType(type: CommunicationType) =
        CONNECTION_TYPE to when (type) {
            CommunicationType.WIFI -> CONNECTION_TYPE_WIFI
            CommunicationType.BLUETOOTH -> CONNECTION_TYPE_BLE
        }

    fun getFunctionalMode(isDemoMode: Boolean) =
        FUNCTIONAL_MODE to if (isDemoMode) FUNCTIONAL_MODE_DEMO else FUNCTIONAL_MODE_NORMAL

    /**
     * Locale.ROOT keeps the digits ASCII on any device locale; the pattern gives 14 digits, year
     * through seconds, in the device's default time zone.
     */
    fun getDateTime(date: Date = Date()) =
        DATE_TIME to SimpleDateFormat(ANALYTICS_DATE_FORMAT, Locale.ROOT).format(date)
}
