package com.se.module.seidms.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import c5.b_2
import ue.c_2
import ue.d_2
import we.a_2
import java.util.concurrent.TimeUnit

/**
 * Builds and returns the intent for opening a URI in the resolved browser; throws
 * ActivityNotFoundException when no browser package is resolved.
 */
internal object CustomTabHelper {

    /**
     * Sentinel for "no theme color". A real color equal to -1 (opaque white as an ARGB int) is
     * treated as unset.
     */
    const val EMPTY_CUSTOM_TAB_COLOR = -1

    @Suppress("TooGenericExceptionThrown")
    fun buildCustomTabIntent(customTabManager: d_2, customTabColor: Int): CustomTabsIntent {
        try {
            // Wait 1 sec for the browser connection to be established
            customTabManager.c.await(1, TimeUnit.SECONDS)
        } catch (ie: InterruptedException) {
            a_2.d().e(Log.INFO, null, "Interrupted while waiting for browser connection")
            customTabManager.c.countDown()
        }
        // Null when customTabManager.b.get() or newSession returns null; the builder then makes an
        // intent with no session attached.
        val customTabSession: CustomTabsSession? = customTabManager.b.get()?.let {
            val session = it.newSession(null)
            if (session == null) {
                a_2.f("Failed to create custom tabs session through custom tabs client")
            }
            session
        }
        val customTabIntentBuilder = CustomTabsIntent.Builder(customTabSession)
        // Toolbar and secondary toolbar share the one color. With the sentinel, the browser keeps
        // its own colors.
        if (customTabColor != EMPTY_CUSTOM_TAB_COLOR) {
            val builder = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(customTabColor)
                .setSecondaryToolbarColor(customTabColor)
            customTabIntentBuilder.setDefaultColorSchemeParams(builder.build())
        }
        return customTabIntentBuilder.build()
    }

    /**
     * Prepares an intent with the given URI and options for the custom tabs.
     *
     * @param context          the context to be used for browser resolution.
     * @param requestUri       the URI to load in the custom tab.
     * @param customTabManager the manager to bind to a custom tab service.
     * @param customTabColor   an optional custom tab theme color.
     */
    @Throws(ActivityNotFoundException::class)
    fun prepareCustomTab(
        context: Context,
        requestUri: Uri,
        customTabManager: d_2,
        customTabColor: Int = EMPTY_CUSTOM_TAB_COLOR,
    ): Intent {
        val packageName: ue.a_2 = c_2.a(context, b_2.F)
            ?: throw ActivityNotFoundException()
        customTabManager.a(packageName.a)
        // Called before buildCustomTabIntent, so its wait of up to one second comes after
        // customTabManager.a.
        val customTabBuilder: CustomTabsIntent = buildCustomTabIntent(customTabManager, customTabColor)
        val customTabIntent: Intent =
            if (packageName.d) {
                customTabBuilder.intent
            } else {
                Intent(Intent.ACTION_VIEW)
            }
        // Pinning the package opens the URI in the resolved browser instead of a chooser or
        // another handler.
        customTabIntent.setPackage(packageName.a)
        customTabIntent.data = requestUri
        customTabIntent.putExtra(
            CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,
            CustomTabsIntent.NO_TITLE,
        )

        return customTabIntent
    }
}
