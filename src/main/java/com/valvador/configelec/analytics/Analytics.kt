/*
 * Sends named analytics events to a lazily created agent and forwards exceptions to the analytics
 * module. Callers build parameters with dateTimeParam and functionalModeParam and pass them as
 * logEvent varargs. A failure while sending is logged as a warning and not thrown to the caller.
 */
package com.valvador.configelec.analytics

import android.util.Log
import androidx.core.os.bundleOf
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.seanalytics.api.SEAnalyticsAgent
import extensions.tag
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Analytics {
    /**
     * Only the string value is reported, so renaming a constant leaves reported data unchanged,
     * while editing the string changes it.
     */
    enum class Event(val eventName: String) {
        SupportCall("se_app_support_call"),
        IdmsConnectionChoice("se_idms_connection_choice"),
        SolarOpening("se_solar_opening"),
        SmartCtOpening("se_smartct_opening"),
        SchneiderChargeOpening("se_schneidercharge_opening"),
        SchneiderChargeProOpening("se_chargepro_opening"),
        ProsumerNamOpening("se_prosumernam_opening"),
        ProsumerEuOpening("se_prosumereu_opening")
    }

    enum class AnalyticsScreenName(val screenName: String) {
        LanguageSelection("language_selection"),
        LanguageAndLocation("language_and_location")
    }

    /**
     * The agent is built on the first logEvent call and reused for every later event.
     */
    private val seAnalyticsAgent by lazy {
        SEAnalyticsAgent("esetup")
    }

    // Returns Unit on success, or the result of the warning log when the event cannot be sent
    @JvmStatic
    fun logEvent(event: Event, vararg params: Pair<String, Any?>): Any = try {
        // Each pair becomes a Bundle entry, and a value type that bundleOf does not support makes
        // it throw, which the catch below turns into a warning.
        seAnalyticsAgent.logEvent(event.eventName, bundleOf(*params))
        Unit
    }
    catch (ex: Exception) {
        Log.w(tag, "Analytics event ${event.eventName} cannot be reported", ex)
    }

    @JvmStatic
    fun recordException(ex: Exception) {
        // When getInstance returns null the exception is dropped.
        SEAnalyticsModule.getInstance()?.recordException(ex)
    }

    // Current date and time as an analytics parameter
    @JvmStatic
    fun dateTimeParam(): Pair<String, String> {
        // Locale.ROOT keeps ASCII digits on any device locale, and a new formatter per call avoids
        // sharing a SimpleDateFormat, which is not thread-safe.
        val dateFormatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
        val dateTime = dateFormatter.format(Date())
        return "se_date_time" to dateTime
    }

    // Get application's functional mode
    @JvmStatic
    fun functionalModeParam(isDemoMode: Boolean): Pair<String, String> =
        (if (isDemoMode) "DEMO" else "NORMAL")
            .let { Pair("se_functional_mode", it) }
}
