/*
 * Describes one equipment entry in a bulk payload, with Moshi matching each property to its @Json
 * key. Nested facets and identifier arrays are other model types, and `type` is limited to the
 * enum below. `temporaryId` is the only field that cannot be null. Data class equality compares
 * the `digitalIdentifiers` array by reference, not by content.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

data class CcEquipmentBulk(
    @Json(name = "id") val id: String?,
    @Json(name = "temporaryId") val temporaryId: String,
    @Json(name = "temporaryPanelId") val temporaryPanelId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "type") val type: Type?,
    @Json(name = "identification") val identification: CcIdentificationFacetWeb?,
    @Json(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?
) {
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
