/*
 * Request body whose only report type is COMMISSIONING_GATEWAY. type, panelUrl and gateway are
 * non-null, and locale has no default, so it must be passed, even as null.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

data class CcGenerateReportRequest (

    @Json(name = "type")
    val type: Type,

    @Json(name = "panelUrl")
    val panelUrl: String,

    @Json(name = "gateway")
    val gateway: CcGateway,

    @Json(name = "locale")
    val locale: String?
) {

    enum class Type(value: String) {
        @Json(name = "COMMISSIONING_GATEWAY") commissioning_gateway("COMMISSIONING_GATEWAY");
    }
}
