/*
 * Carries a feedback record: a creation time as a ThreeTenBP ZonedDateTime, a required status and
 * issuer, and an optional message and error array.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

data class CcFeedbackResponse(
    @Json(name = "createdAt") val createdAt: ZonedDateTime,
    @Json(name = "status") val status: Status,
    @Json(name = "issuer") val issuer: String,
    @Json(name = "message") val message: String?,
    @Json(name = "errors") val errors: Array<CcFeedbackErrorWeb>?
) {
    enum class Status(value: String) {
        @Json(name = "DONE") done("DONE"), @Json(name = "CREATED") created("CREATED"), @Json(name = "IN_PROGRESS") in_progress(
            "IN_PROGRESS"
        ),
        @Json(name = "PARTIAL") partial("PARTIAL"), @Json(name = "ERROR") error("ERROR")
    }
}
