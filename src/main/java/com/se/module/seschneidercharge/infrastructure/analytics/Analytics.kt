/*
 * Reports the end of a charger commissioning session: eventType picks the event from the charger
 * type and the outcome, and logEvent writes it to the log before sending it to Firebase with its
 * parameters.
 */
package com.se.module.seschneidercharge.infrastructure.analytics

import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.se.module.seschneidercharge.helper.TAG
import com.se.module.seschneidercharge.ui.ChargerType

/** Sends the module's events to Firebase; a failure to report is logged, never thrown. */
class Analytics {
    /**
     * eventName is the name Firebase receives.
     */
    enum class Event(val eventName: String) {
        SchneiderChargeCommissioningSuccessful("se_schneidercharge_commissioning_successful"),
        SchneiderChargeCommissioningFailed("se_schneidercharge_commissioning_failed"),
        ChargeProCommissioningSuccessful("se_chargepro_commissioning_successful"),
        ChargeProCommissioningFailed("se_chargepro_commissioning_failed")
    }

    fun logEvent(event: Event, vararg params: Pair<String, Any?>) {
        Log.i(TAG, "${event.eventName} ${params.toList()}")
        try {
            // bundleOf throws for a value type a Bundle cannot hold; that, like any Firebase
            // failure, ends in the catch below.
            Firebase.analytics.logEvent(event.eventName, bundleOf(*params))
        } catch (e: Exception) {
            Log.w(TAG, "Firebase Analytics event ${event.eventName} cannot be reported", e)
        }
    }
}

/** The end-of-commissioning event of each charger type; true for a failed session. */
fun ChargerType.eventType(failed: Boolean): Analytics.Event = when (this) {
    // Only SCHNEIDER_CHARGE_PRO gets the ChargePro events; any other type falls to the
    // SchneiderCharge ones.
    ChargerType.SCHNEIDER_CHARGE_PRO ->
        if (failed) Analytics.Event.ChargeProCommissioningFailed else Analytics.Event.ChargeProCommissioningSuccessful
    else ->
        if (failed) Analytics.Event.SchneiderChargeCommissioningFailed else Analytics.Event.SchneiderChargeCommissioningSuccessful
}
