package com.valvador.configelec

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Firebase Analytics as a test sees it: the events logged, by name with their parameters. Without
 * Play services the real library collects nothing under Robolectric. A test that uses it also
 * instruments com.google.firebase.analytics.
 */
@Implements(FirebaseAnalytics::class)
class RecordedAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle?>>()
    }
}
