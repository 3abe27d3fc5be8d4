package com.se.edm.cloud.client.models

import fb.g

/**
 * type, panelUrl and gateway are non-null; locale may be null but has no default.
 */
data class CcGenerateReportRequest (

    @g(name = "type")
    val type: Type,

    @g(name = "panelUrl")
    val panelUrl: String,

    @g(name = "gateway")
    val gateway: CcGateway,

    @g(name = "locale")
    val locale: String?
) {

    enum class Type(s: String) {
        @g(name = "COMMISSIONING_GATEWAY") commissioning_gateway("COMMISSIONING_GATEWAY");
    }
}
