package com.se.module.seidms.model

/**
 * Login options.
 *
 */
data class LoginOptions(
        /**
         * Gets the additional parameters to use in the authorization and token requests.
         */
        var additionalParameters: Map<String, String>? = null,
        /**
         * Gets color for background of Custom Tab.
         */
        var customTabColor: Int = -0x1
)
