/*
 * Sends a screen_view analytics event for a fragment, carrying the screen name and the fragment's
 * class name. Any exception while building or logging the event is logged as a warning instead of
 * thrown.
 */
package extensions

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.se.module.seanalytics.api.SEAnalyticsAgent
import com.valvador.configelec.analytics.Analytics.AnalyticsScreenName

/** Reports that the fragment's screen is shown, as an analytics screen_view. */
fun Fragment.trackScreen(screenName: AnalyticsScreenName) {
    try {
        SEAnalyticsAgent("esetup").logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screenName.screenName,
                FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.simpleName
            )
        )
    } catch (ex: Exception) {
        // tag is the fragment's simple class name, from the Any.tag extension.
        Log.w(tag, "Screen ${screenName.screenName} cannot be reported", ex)
    }
}

object AnalyticsScreenTracker {
    fun trackScreen(fragment: Fragment, screenName: AnalyticsScreenName) = fragment.trackScreen(screenName)
}
