package com.se.edm.cloud.client.models

import fb.g
import java.util.UUID

/**
 * Unlike the data-point types, type and identification are required alongside id. The rest are
 * nullable but still have no defaults.
 */
data class CcDeviceResponse(
    @g(name = "id") val id: UUID,
    @g(name = "type") val type: Type,
    @g(name = "identification") val identification: CcIdentificationFacetWeb,
    @g(name = "localId") val localId: String?,
    @g(name = "gatewayId") val gatewayId: UUID?,
    @g(name = "equipmentId") val equipmentId: UUID?,
    @g(name = "name") val name: String?,
    @g(name = "label") val label: String?,
    @g(name = "panelId") val panelId: UUID?,
    @g(name = "communication") val communication: CcCommunicationFacetWeb?,
    @g(name = "firmware") val firmware: CcFirmwareFacetWeb?,
    @g(name = "hardware") val hardware: CcHardwareFacetWeb?,
    @g(name = "electrical") val electrical: CcElectricalFacetWeb?,
    @g(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?
) {
    /**
     * Constant names are lowercase, so valueOf accepts "device" or "gateway", not the uppercase
     * strings.
     */
    enum class Type(value: String) {
        @g(name = "DEVICE") device("DEVICE"),
        @g(name = "GATEWAY") gateway("GATEWAY");
    }
}
