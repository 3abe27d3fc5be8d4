package com.se.edm.cloud.client.models

import jsonmapping.JsonName
import java.util.UUID

/**
 * @param name Name of the equipment.
 * @param label Label of the equipment.
 * @param panelId Identifier of the panel where to add the equipment.
 */
data class CcAddEquipmentRequest (

    /* Name of the equipment. */
    @JsonName(name = "name")
    val name: String? = null,

    /* Label of the equipment. */
    @JsonName(name = "label")
    val label: String? = null,

    @JsonName(name = "type")
    val type: Type? = null,

    /* Identifier of the panel where to add the equipment. */
    @JsonName(name = "panelId")
    val panelId: UUID? = null,

    @JsonName(name = "identification")
    val identification: CcEquipmentIdentificationFacetWeb? = null,

    @JsonName(name = "digitalIdentifiers")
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
        @JsonName(name = "COMPACT_NSX") compact_nsx("COMPACT_NSX"),

        @JsonName(name = "COMPACT_NSX_M") compact_nsx_m("COMPACT_NSX_M"),

        /**
         * The token holds only letters and underscores; match it exactly, including the
         * MINUS_FRAME part.
         */
        @JsonName(name = "POWERPACT_H_J_L_MINUS_FRAME") powerpact_h_j_l_minus_frame("POWERPACT_H_J_L_MINUS_FRAME"),

        @JsonName(name = "MASTERPACT_NT_NW") masterpact_nt_nw("MASTERPACT_NT_NW"),

        @JsonName(name = "COMPACT_NS_POWERPACT_PR") compact_ns_powerpact_pr("COMPACT_NS_POWERPACT_PR"),

        @JsonName(name = "MASTERPACT_MTZ") masterpact_mtz("MASTERPACT_MTZ"),

        @JsonName(name = "MV_CUBICLE") mv_cubicle("MV_CUBICLE"),

        /**
         * The last constant ends with a semicolon; a new type goes before it, followed by a comma.
         */
        @JsonName(name = "COMPOSITE") composite("COMPOSITE");
    }

}
