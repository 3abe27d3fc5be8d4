package com.se.edm.cloud.client.models

import jsonmapping.JsonName

/**
 * status and issuer have no defaults and are non-null, so every instance must supply both; message
 * and errors may be null.
 */
data class CcAddFeedbackRequest (

    @JsonName(name = "status")
    val status: Status,

    @JsonName(name = "issuer")
    val issuer: String,

    @JsonName(name = "message")
    val message: String?,

    @JsonName(name = "errors")
    val errors: Array<CcFeedbackErrorWeb>?
) {

    /**
     * Values: DONE,CREATED,IN_PROGRESS,PARTIAL,ERROR
     */
    enum class Status(val value: kotlin.String) {

        @JsonName(name = "DONE") done("DONE"),

        @JsonName(name = "CREATED") created("CREATED"),

        @JsonName(name = "IN_PROGRESS") in_progress("IN_PROGRESS"),

        @JsonName(name = "PARTIAL") partial("PARTIAL"),

        @JsonName(name = "ERROR") error("ERROR");
    }

}
