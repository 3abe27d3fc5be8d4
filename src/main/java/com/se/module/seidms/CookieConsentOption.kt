package com.se.module.seidms

/**
 * Enum to describe supported value to control the behavior of the cookie consent screen.
 */
enum class CookieConsentOption(val value: String) {
    /**
     * This value is used to disabled the cookie consent page
     */
    DisableCookie("disableCookie"),

    /**
     * This value is used to disable the popup inviting the user to activate the cookies
     */
    DisableAlert("disableAlert")
}
