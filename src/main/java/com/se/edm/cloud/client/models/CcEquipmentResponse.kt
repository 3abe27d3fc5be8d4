/*
 * Holds one equipment item returned by the service, with Moshi matching each property to its @Json
 * key. Unlike the bulk entry, `id` is a required UUID, and the panel is referenced by `panelId`
 * rather than by a temporary id.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import java.util.UUID

data class CcEquipmentResponse(
    @Json(name = "id") val id: UUID,
    @Json(name = "name") val name: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "type") val type: Type?,
    @Json(name = "panelId") val panelId: UUID?,
    @Json(name = "identification") val identification: CcEquipmentIdentificationFacetWeb?,
    @Json(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?
) {
    /**
     * Lists the same eight constants and JSON names as the bulk model's Type. It is still a
     * distinct Kotlin type, so values of the two enums are not interchangeable.
     */
    enum class Type(value: String) {
        @Json(name = "COMPACT_NSX") compact_nsx("COMPACT_NSX"), @Json(name = "COMPACT_NSX_M") compact_nsx_m("COMPACT_NSX_M"), @Json(
            name = "POWERPACT_H_J_L_MINUS_FRAME"
        ) powerpact_h_j_l_minus_frame("POWERPACT_H_J_L_MINUS_FRAME"), @Json(name = "MASTERPACT_NT_NW") masterpact_nt_nw(
            "MASTERPACT_NT_NW"
        ),
        @Json(
            name = "COMPACT_NS_POWERPACT_PR"
        ) compact_ns_powerpact_pr("COMPACT_NS_POWERPACT_PR"), @Json(name = "MASTERPACT_MTZ") masterpact_mtz("MASTERPACT_MTZ"), @Json(
            name = "MV_CUBICLE"
        ) mv_cubicle("MV_CUBICLE"),
        @Json(name = "COMPOSITE") composite("COMPOSITE")
    }
}
