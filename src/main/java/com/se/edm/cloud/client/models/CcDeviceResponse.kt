/*
 * Describes a device or gateway returned by the service, with id, type and identification required
 * and the other facets nullable. Arrays in a data class compare by reference in equals and
 * hashCode, so two decoded copies with the same identifiers are not equal.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import java.util.UUID

data class CcDeviceResponse(
    @Json(name = "id") val id: UUID,
    @Json(name = "type") val type: Type,
    @Json(name = "identification") val identification: CcIdentificationFacetWeb,
    @Json(name = "localId") val localId: String?,
    @Json(name = "gatewayId") val gatewayId: UUID?,
    @Json(name = "equipmentId") val equipmentId: UUID?,
    @Json(name = "name") val name: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "panelId") val panelId: UUID?,
    @Json(name = "communication") val communication: CcCommunicationFacetWeb?,
    @Json(name = "firmware") val firmware: CcFirmwareFacetWeb?,
    @Json(name = "hardware") val hardware: CcHardwareFacetWeb?,
    @Json(name = "electrical") val electrical: CcElectricalFacetWeb?,
    @Json(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?
) {
    /**
     * Tells a device apart from a gateway; the value argument is not stored.
     */
    enum class Type(value: String) {
        @Json(name = "DEVICE") device("DEVICE"),
        @Json(name = "GATEWAY") gateway("GATEWAY");
    }
}
