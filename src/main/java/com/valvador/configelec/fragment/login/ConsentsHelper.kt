/*
 * Switches the consent module between a shared anonymous guest identity and the logged-in user's
 * email, then refreshes consents for the newly active config. Both switches write
 * settings_preferences and configure SEConsent before calling suspendRefreshConsent, which wraps
 * the callback refresh in a suspending call returning a Result.
 */
package com.valvador.configelec.fragment.login

import android.content.Context
import android.os.Handler
import com.se.module.seconsent.SEConsent
import com.se.module.seconsent.models.ConsentStatus
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.isInternetAvailable

/*
    To send anonymous consents to server (and then change from email to "GUEST"
    - SEPersistentData.putString(this, "settings_preferences", "seguest_userid", <application id>)
    - SEConsent/setActiveConfigName("GUEST")
    - SEConsent/refresh
    When going back to Login
    - SEPersistentData.remove("settings_preferences", "seguest_userid")
    - SEConsent/setActiveConfigName("LOGGED_IN")
    - SEConsent/refresh
 */
suspend fun refreshAnonymousConsents(context: Context, handler: Handler): Result<ConsentStatus> {
    // The guest id is a fixed application id, the same for every install.
    SEPersistentData.putString(context, "settings_preferences", "seguest_userid",
        "com.valvador.ConfigElec")
    SEConsent.setUserId(null, context)
    SEConsent.setActiveConfigName(context, "GUEST")
    return SEConsent.suspendRefreshConsent(context, handler)
}

suspend fun refreshLoggedUserConsents(context: Context, handler: Handler): Result<ConsentStatus> {
    SEPersistentData.remove(context, "settings_preferences", "seguest_userid")
    // User id is the saved seemail value, or null if none is stored.
    SEConsent.setUserId(SEPersistentData.getString(context, "settings_preferences", "seemail", null), context)
    SEConsent.setActiveConfigName(context, "LOGGED_IN")
    return SEConsent.suspendRefreshConsent(context, handler)
}

/**
 * With no connection it resumes at once with MissingInternetException and never calls SEConsent;
 * otherwise it suspends until refreshConsent's callback delivers its Result.
 */
suspend fun SEConsent.suspendRefreshConsent(context: Context, handler: Handler): Result<ConsentStatus> {
    return suspendCoroutine<Result<ConsentStatus>> { cont ->
        if (isInternetAvailable(context)) {
            SEConsent.refreshConsent(context, handler) {
                cont.resume(it)
            }
        } else {
            cont.resume(Result.failure(MissingInternetException()))
        }
    }
}
