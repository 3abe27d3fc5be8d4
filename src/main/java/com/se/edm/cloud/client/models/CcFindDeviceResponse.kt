/*
 * Describes a device or gateway record, keyed by its own `id` and a `topologyId`, both required
 * UUIDs, alongside a required `type` and `identification`. The optional `panelId`, `gatewayId` and
 * `equipmentId` link it to other entities. The nullable facets carry communication, firmware,
 * hardware and electrical detail.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import java.util.UUID

data class CcFindDeviceResponse(
    @Json(name = "id") val id: UUID,
    @Json(name = "topologyId") val topologyId: UUID,
    @Json(name = "type") val type: Type,
    @Json(name = "identification") val identification: CcIdentificationFacet,
    @Json(name = "localId") val localId: String?,
    @Json(name = "panelId") val panelId: UUID?,
    @Json(name = "gatewayId") val gatewayId: UUID?,
    @Json(name = "equipmentId") val equipmentId: UUID?,
    @Json(name = "name") val name: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "communication") val communication: CcCommunicationFacetWeb?,
    @Json(name = "firmware") val firmware: CcFirmwareFacetWeb?,
    @Json(name = "hardware") val hardware: CcHardwareFacetWeb?,
    @Json(name = "electrical") val electrical: CcElectricalFacetWeb?,
    @Json(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?
) {
    /**
     * Only DEVICE and GATEWAY are mapped here. Because `type` is non-null, every record is one of
     * these two.
     */
    enum class Type(value: String) {
        @Json(name = "DEVICE") device("DEVICE"),
        @Json(name = "GATEWAY") gateway("GATEWAY")
    }
}
