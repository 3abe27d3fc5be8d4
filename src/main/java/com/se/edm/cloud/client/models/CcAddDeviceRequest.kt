package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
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
    @Json(name = "type")
    val type: Type,

    /* Object containing device identification information. */
    @Json(name = "identification")
    val identification: CcIdentificationFacetWeb,

    /* Local identifier of the device. */
    @Json(name = "localId")
    val localId: String?,

    @Json(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?,

    /* Panel identifier the device is part of. */
    @Json(name = "panelId")
    val panelId: UUID?,

    /* Gateway identifier the device is connected to. */
    @Json(name = "gatewayId")
    val gatewayId: UUID?,

    /* Equipment identifier the device is part of. */
    @Json(name = "equipmentId")
    val equipmentId: UUID?,

    /* Device name. */
    @Json(name = "name")
    val name: String?,

    /* Device label. */
    @Json(name = "label")
    val label: String?,

    @Json(name = "communication")
    val communication: CcCommunicationFacetBulk?,

    @Json(name = "firmware")
    val firmware: CcFirmwareFacetWeb?,

    @Json(name = "hardware")
    val hardware: CcHardwareFacetWeb?,

    @Json(name = "electrical")
    val electrical: CcElectricalFacetWeb?
) {

    /**
     * Device type, possible values: DEVICE, GATEWAY
     *
     * Values: DEVICE,GATEWAY
     */
    enum class Type(val value: kotlin.String) {

        /* Device */
        @Json(name = "DEVICE") device("DEVICE"),

        /* Gateway */
        @Json(name = "GATEWAY") gateway("GATEWAY");
    }

}
