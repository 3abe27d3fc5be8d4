package com.se.edm.cloud.client.models

import jsonmapping.JsonName
import java.util.UUID

/**
 * @param type Device type, possible values: DEVICE, GATEWAY
 * @param identification Object containing device identification information.
 * @param localId Local identifier of the device.
 * @param panelId Panel identifier the device is part of.
 * @param gatewayId Gateway identifier the device is connected to.
 * @param equipmentId Equipment identifier the device is part of.
 * @param name Device name.
 * @param label Device label.
 */
data class CcAddDeviceRequest (

    /* Device type, possible values: DEVICE, GATEWAY */
    @JsonName(name = "type")
    val type: Type,

    /* Object containing device identification information. */
    @JsonName(name = "identification")
    val identification: CcIdentificationFacetWeb,

    /* Local identifier of the device. */
    @JsonName(name = "localId")
    val localId: String?,

    @JsonName(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?,

    /* Panel identifier the device is part of. */
    @JsonName(name = "panelId")
    val panelId: UUID?,

    /* Gateway identifier the device is connected to. */
    @JsonName(name = "gatewayId")
    val gatewayId: UUID?,

    /* Equipment identifier the device is part of. */
    @JsonName(name = "equipmentId")
    val equipmentId: UUID?,

    /* Device name. */
    @JsonName(name = "name")
    val name: String?,

    /* Device label. */
    @JsonName(name = "label")
    val label: String?,

    @JsonName(name = "communication")
    val communication: CcCommunicationFacetBulk?,

    @JsonName(name = "firmware")
    val firmware: CcFirmwareFacetWeb?,

    @JsonName(name = "hardware")
    val hardware: CcHardwareFacetWeb?,

    @JsonName(name = "electrical")
    val electrical: CcElectricalFacetWeb?
) {

    /**
     * Device type, possible values: DEVICE, GATEWAY
     *
     * Values: DEVICE,GATEWAY
     */
    enum class Type(val value: kotlin.String) {

        /* Device */
        @JsonName(name = "DEVICE") device("DEVICE"),

        /* Gateway */
        @JsonName(name = "GATEWAY") gateway("GATEWAY");
    }

}
