package com.se.module.seconstants.userprofile

/** The identity type stored with the user profile ("identityType"). */
enum class IdentityTypeValue(val value: String) {
    EMAIL("email"),
    MOBILE("mobile"),
    DUAL("dual");

    companion object {
        fun fromString(value: String?): IdentityTypeValue? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
