package com.se.edm.cloud.client.models

import fb.g

import java.util.UUID

/**
 * Every field defaults to null, so a device can be built with no arguments. Data-class equality
 * compares digitalIdentifiers by array reference, which matters when devices are held in a Set.
 */
data class CcFullDeviceResponse (

    @g(name = "id")
    val id: UUID? = null,

    @g(name = "localId")
    val localId: String? = null,

    @g(name = "type")
    val type: Type? = null,

    @g(name = "panelId")
    val panelId: UUID? = null,

    @g(name = "gatewayId")
    val gatewayId: UUID? = null,

    @g(name = "equipmentId")
    val equipmentId: UUID? = null,

    @g(name = "name")
    val name: String? = null,

    @g(name = "label")
    val label: String? = null,

    @g(name = "identification")
    val identification: CcIdentificationFacetWeb? = null,

    @g(name = "communication")
    val communication: CcCommunicationFacetWeb? = null,

    @g(name = "firmware")
    val firmware: CcFirmwareFacetWeb? = null,

    @g(name = "hardware")
    val hardware: CcHardwareFacetWeb? = null,

    @g(name = "electrical")
    val electrical: CcElectricalFacetWeb? = null,

    @g(name = "dataPoints")
    val dataPoints: Set<CcFullDataPointResponse>? = null,

    @g(name = "testWeb")
    val testWeb: CcTestWeb? = null,

    @g(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null
) {

    /**
     * One class covers both gateways and plain devices.
     */
    enum class Type(s: String) {
        @g(name = "DEVICE") device("DEVICE"), @g(name = "GATEWAY") gateway("GATEWAY");
    }
}
