package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * @param name Name of the equipment.
 * @param label Label of the equipment.
 * @param panelId Identifier of the panel where to add the equipment.
 */
data class CcAddEquipmentRequest (

    /* Name of the equipment. */
    @Json(name = "name")
    val name: String? = null,

    /* Label of the equipment. */
    @Json(name = "label")
    val label: String? = null,

    @Json(name = "type")
    val type: Type? = null,

    /* Identifier of the panel where to add the equipment. */
    @Json(name = "panelId")
    val panelId: UUID? = null,

    @Json(name = "identification")
    val identification: CcEquipmentIdentificationFacetWeb? = null,

    @Json(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null
) {

    /**
     * Values: COMPACT_NSX,COMPACT_NSX_M,POWERPACT_H_J_L_MINUS_FRAME,MASTERPACT_NT_NW,COMPACT_NS_POWERPACT_PR,MASTERPACT_MTZ,MV_CUBICLE,COMPOSITE
     */
    enum class Type(val value: kotlin.String) {
        /**
         * Each constant is the lowercase form of its JsonName and value strings; keep the two
         * strings identical when adding or renaming types.
         */
        @Json(name = "COMPACT_NSX") compact_nsx("COMPACT_NSX"),

        @Json(name = "COMPACT_NSX_M") compact_nsx_m("COMPACT_NSX_M"),

        /**
         * The token holds only letters and underscores; match it exactly, including the
         * MINUS_FRAME part.
         */
        @Json(name = "POWERPACT_H_J_L_MINUS_FRAME") powerpact_h_j_l_minus_frame("POWERPACT_H_J_L_MINUS_FRAME"),

        @Json(name = "MASTERPACT_NT_NW") masterpact_nt_nw("MASTERPACT_NT_NW"),

        @Json(name = "COMPACT_NS_POWERPACT_PR") compact_ns_powerpact_pr("COMPACT_NS_POWERPACT_PR"),

        @Json(name = "MASTERPACT_MTZ") masterpact_mtz("MASTERPACT_MTZ"),

        @Json(name = "MV_CUBICLE") mv_cubicle("MV_CUBICLE"),

        /**
         * The last constant ends with a semicolon; a new type goes before it, followed by a comma.
         */
        @Json(name = "COMPOSITE") composite("COMPOSITE");
    }

}
