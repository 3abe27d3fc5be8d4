/*
 * Decides when to offer an in-app feedback flow and records its outcome in the "scot_prefs_name"
 * persistent store. Each bus message goes to handleMessage, which runs on scope, bumps the stored
 * event counter and calls requestFeedback once the interval has elapsed and the last flow was
 * postponed or aborted or the counter is a multiple of ten. requestFeedback starts the flow and,
 * on a result, saves the time and status name. When the result holds an item it resets the
 * counter, and a rating of 7 or more also stores the 60-day delay and clears the store flow flag
 * that later requests read.
 */
package com.valvador.configelec.feedback

import android.content.Context
import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.sefeedback.SEFeedback
import com.se.module.sefeedback.model.bugfender.SEBugfenderFormData
import com.se.module.semodulemanager.bus.SEBusSubscription
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import preferences.FeedbackPreferences

class FeedbackManager(
    val preferences: FeedbackPreferences,
    val moduleSingletonMaster: ModuleSingletonMaster,
    val context: Context,
    val dispatcher: CoroutineDispatcher
) : SEBusMessageHandler {

    /**
     * Must be assigned before any message arrives; handleMessage throws IllegalStateException
     * while it is null.
     */
    var scope: CoroutineScope? = null
    val subscriptions = mutableListOf<SEBusSubscription>()

    /**
     * The store flow flag defaults to true and stays so until a high rating writes false.
     */
    fun requestFeedback(origin: SEFeedbackOrigin) {
        SEFeedback.runFeedbackFlow(
            context,
            SEBugfenderFormData(
                origin,
                SEPersistentData.getBoolean(
                    preferences.context,
                    "scot_prefs_name",
                    "store_flow_enabled_key",
                    true
                )
            )
        ) { result ->
            val feedbackResult = result.getOrNull() ?: return@runFeedbackFlow
            val now = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)

            preferences.saveLastFeedbackTime(now)

            SEPersistentData.putString(
                preferences.context,
                "scot_prefs_name",
                "feedback_status",
                feedbackResult.feedbackStatus?.name
            )

            // Only a result carrying an item resets the event counter to 0; without one the count
            // keeps growing.
            feedbackResult.feedbackItem?.let { item ->
                SEPersistentData.putInt(
                    preferences.context,
                    "scot_prefs_name",
                    "feedback_event_number",
                    0
                )
                // Example: ratings 7 or 9 pass and 6 does not; feedbackDelay is 60 days, so 60 is
                // stored.
                if (item.rating >= 7) {
                    SEPersistentData.putInt(
                        preferences.context,
                        "scot_prefs_name",
                        "number_of_days_between_feedback",
                        feedbackDelay.inWholeDays.toInt()
                    )
                    SEPersistentData.putBoolean(
                        preferences.context,
                        "scot_prefs_name",
                        "store_flow_enabled_key",
                        false
                    )
                }
            }
        }
    }

    override fun handleMessage(message: Any?) {
        (scope ?: throw IllegalStateException("Required value was null.")).launch {
            // In demo mode nothing is counted or requested.
            if (moduleSingletonMaster.isDemoMode) return@launch

            val lastFeedbackStatus =
                try {
                    SEPersistentData.getString(
                        preferences.context,
                        "scot_prefs_name",
                        "feedback_status",
                        null
                    )?.let { SEFeedbackStatus.valueOf(it) }
                } catch (e: Exception) {
                    null
                }

            // Example: feedback saved 40 days ago against a 30-day interval passes the first
            // check.
            val timeAfterLastFeedback =
                System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS) - preferences.lastFeedbackTime()

            // The counter is written first, and the modulo check below reads
            // preferences.eventNumber() again instead of reusing this value.
            SEPersistentData.putInt(
                preferences.context,
                "scot_prefs_name",
                "feedback_event_number",
                preferences.eventNumber() + 1
            )

            // Ask again once the interval has passed, if the last flow was not completed or on every tenth event
            if (timeAfterLastFeedback >= preferences.feedbackInterval() &&
                (
                        lastFeedbackStatus == SEFeedbackStatus.POSTPONED ||
                                lastFeedbackStatus == SEFeedbackStatus.ABORTED ||
                                preferences.eventNumber() % 10 == 0
                        )
            ) requestFeedback(SEFeedbackOrigin.EVENT)
        }
    }

    companion object {
        val feedbackDelay = 60.days
    }
}
