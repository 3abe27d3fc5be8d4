/*
 * Reads and writes the feedback bookkeeping kept in one shared preferences store: the last
 * feedback time in milliseconds, an event counter and the number of days between feedbacks,
 * returned as Durations.
 */
package preferences

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

/** The feedback bookkeeping in the "scot_prefs_name" store. */
class FeedbackPreferences(val context: Context) {

    fun saveLastFeedbackTime(time: Duration) {
        // Only whole milliseconds are stored, so any finer part of the Duration is lost.
        SEPersistentData.putLong(context, STORE, "last_feedback_time", time.inWholeMilliseconds)
    }

    /** Zero (the epoch) until a feedback flow has run. */
    fun lastFeedbackTime(): Duration =
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getLong("last_feedback_time", 0L).milliseconds

    fun eventNumber(): Int = SEPersistentData.getInt(context, STORE, "feedback_event_number", 0)

    /**
     * The stored number counts days; with nothing stored, DEFAULT_DAYS gives 30 days.
     */
    fun feedbackInterval(): Duration =
        SEPersistentData.getInt(context, STORE, "number_of_days_between_feedback", DEFAULT_DAYS).days

    companion object {
        private const val STORE = "scot_prefs_name"
        const val DEFAULT_DAYS = 30
    }
}
