/*
 * Request body that sends feedback: a status and an issuer, plus an optional message and errors.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * Only status and issuer are non-null, and none of the fields has a default.
 */
data class CcAddFeedbackRequest (

    @Json(name = "status")
    val status: Status,

    @Json(name = "issuer")
    val issuer: String,

    @Json(name = "message")
    val message: String?,

    @Json(name = "errors")
    val errors: Array<CcFeedbackErrorWeb>?
) {

    /**
     * Values: DONE,CREATED,IN_PROGRESS,PARTIAL,ERROR
     */
    enum class Status(val value: kotlin.String) {

        @Json(name = "DONE") done("DONE"),

        @Json(name = "CREATED") created("CREATED"),

        @Json(name = "IN_PROGRESS") in_progress("IN_PROGRESS"),

        @Json(name = "PARTIAL") partial("PARTIAL"),

        @Json(name = "ERROR") error("ERROR");
    }

}
