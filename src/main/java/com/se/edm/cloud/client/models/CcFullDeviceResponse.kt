/*
 * Carries a device or gateway as JSON, pointing to its panel, gateway and equipment by UUID and
 * nesting its facets and full data points. Every property is nullable with a null default, so an
 * empty CcFullDeviceResponse() is valid and callers name only what they set.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

import java.util.UUID

/**
 * digitalIdentifiers is an Array, so it takes part in equals and hashCode by reference, unlike the
 * dataPoints Set, which compares by content.
 */
data class CcFullDeviceResponse (

    @Json(name = "id")
    val id: UUID? = null,

    @Json(name = "localId")
    val localId: String? = null,

    @Json(name = "type")
    val type: Type? = null,

    @Json(name = "panelId")
    val panelId: UUID? = null,

    @Json(name = "gatewayId")
    val gatewayId: UUID? = null,

    @Json(name = "equipmentId")
    val equipmentId: UUID? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "identification")
    val identification: CcIdentificationFacetWeb? = null,

    @Json(name = "communication")
    val communication: CcCommunicationFacetWeb? = null,

    @Json(name = "firmware")
    val firmware: CcFirmwareFacetWeb? = null,

    @Json(name = "hardware")
    val hardware: CcHardwareFacetWeb? = null,

    @Json(name = "electrical")
    val electrical: CcElectricalFacetWeb? = null,

    @Json(name = "dataPoints")
    val dataPoints: Set<CcFullDataPointResponse>? = null,

    @Json(name = "testWeb")
    val testWeb: CcTestWeb? = null,

    @Json(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null
) {

    /**
     * Separates plain devices from gateways, whose JSON text is "DEVICE" or "GATEWAY".
     */
    enum class Type(value: String) {
        @Json(name = "DEVICE") device("DEVICE"), @Json(name = "GATEWAY") gateway("GATEWAY");
    }
}
