package com.se.module.seprosumersolarsystem.nam.util

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.seprosumersolarsystem.R

object Utility {
    private const val MODULE_NAME = "seprosumersolarsystem"

    /** Publishes the module's analytics event on the bus. */
    fun logAnalyticsEvent(event: String) {
        SEBusAnalytics.logEvent(MODULE_NAME, event, Bundle(), null)
    }

    fun logScreenChangeEvent(activity: Activity, screenName: String) {
        SEBusAnalytics.logEvent(
            MODULE_NAME, "screen_view", bundleOf("screen_name" to screenName, "screen_class" to activity.javaClass.simpleName), null
        )
    }

    /** The display text of each grid code the module knows (res arrays of the same length). */
    fun getEnumText(activity: Activity): ArrayList<EnumTextModel> {
        val codes = activity.resources.getStringArray(R.array.seprosumersolarsystem_grid_code_enum)
        val texts = activity.resources.getStringArray(R.array.seprosumersolarsystem_grid_code_text)
        return codes.zip(texts).mapTo(ArrayList()) { (code, text) -> EnumTextModel(code, text) }
    }
}

data class EnumTextModel(val enumValue: String, val text: String)
