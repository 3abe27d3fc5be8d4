package com.se.module.seidms.model

import android.graphics.Color

/**
 * Options configuration for the SSO modal on logout.
 *
 */
data class LogoutOptions(
    /**
     * Customizable param for customizing the Chrome Custom Tabs color scheme on logout.
     *
     * By default this will be set to [Color.WHITE] which represents the default of looking like
     * a Chrome modal on screen but with the option to set any of the available hex values
     * ex: 0xFFFFFFFF - Color.WHITE
     */
    var customTabColor: Int = Color.WHITE
)
