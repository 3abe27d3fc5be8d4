package com.se.module.seidms

/**
 * Enum to describe what kind of identifier to be managed
 */
enum class ManageIdentityType(val value: String) {
    /**
     * This describe that implicitly an email identifier is to be managed
     */
    EMAIL("email"),

    /**
     * This describe that implicitly a mobile phone number is to be managed
     */
    MOBILE("mobile")
}
