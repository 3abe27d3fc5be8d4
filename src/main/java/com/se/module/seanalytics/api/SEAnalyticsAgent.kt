package com.se.module.seanalytics.api

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster

/**
 * Sends an app's analytics events to Firebase Analytics, each tagged with the app that sent it.
 */
class SEAnalyticsAgent(private val app: String) {

    fun logEvent(name: String, params: Bundle) {
        params.putString("se_app", app)
        FirebaseAnalytics.getInstance(ModuleSingletonMaster.getInstance().applicationContext).logEvent(name, params)
    }
}
