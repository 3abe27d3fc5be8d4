package com.se.module.seidms.model.apigee

/**
 * Apigee Http API error model.
 *
 * @param code Arbitrary code associated with this specific notice. This is optional, but you
 * might use it to uniquely identify certain errors in your application,
 * such as authentication errors, misformed input, content not found or moved, etc.
 * @param userMessage A human-readable message intended to be displayed to the user to communicate errors and useful status information.
 * @param developerMessage Technical details about why the error is occurring; information to aid in debugging and troubleshooting.
 * @param moreInfo Link to more information about the error, if available, including examples that allow you to correct the error.
 */
data class ApigeeApiError(
    val code: String = "",
    val userMessage: String = "",
    val developerMessage: String = "",
    val moreInfo: String = ""
)
