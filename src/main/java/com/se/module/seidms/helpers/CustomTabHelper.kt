package com.se.module.seidms.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.browser.CustomTabManager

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
    fun buildCustomTabIntent(customTabManager: CustomTabManager, customTabColor: Int): CustomTabsIntent {
        // Waits 1 sec for the browser connection to be established. Null when there is no client
        // or newSession returns null; the builder then makes an intent with no session attached.
        val customTabSession: CustomTabsSession? = customTabManager.createSession(null)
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
        customTabManager: CustomTabManager,
        customTabColor: Int = EMPTY_CUSTOM_TAB_COLOR,
    ): Intent {
        val packageName: BrowserDescriptor = BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE)
            ?: throw ActivityNotFoundException()
        customTabManager.bind(packageName.packageName)
        // Called before buildCustomTabIntent, so its wait of up to one second comes after
        // customTabManager.a.
        val customTabBuilder: CustomTabsIntent = buildCustomTabIntent(customTabManager, customTabColor)
        val customTabIntent: Intent =
            if (packageName.useCustomTab) {
                customTabBuilder.intent
            } else {
                Intent(Intent.ACTION_VIEW)
            }
        // Pinning the package opens the URI in the resolved browser instead of a chooser or
        // another handler.
        customTabIntent.setPackage(packageName.packageName)
        customTabIntent.data = requestUri
        customTabIntent.putExtra(
            CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,
            CustomTabsIntent.NO_TITLE,
        )

        return customTabIntent
    }
}
