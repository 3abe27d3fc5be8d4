/*
 * Carries the fields of an equipment update: name, label, an equipment type, the id of a panel, an
 * identification facet and digital identifiers. Every property defaults to null, so only the
 * fields to be set need naming. The generated equals and hashCode compare the digitalIdentifiers
 * array by reference.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * UpdateEquipmentRequest
 *
 */
data class CcUpdateEquipmentRequest(@Json(name = "name") val name: String? = null,
                                    @Json(name = "label") val label: String? = null,
                                    @Json(name = "type") val type: Type? = null,
                                    @Json(name = "panelId") val panelId: UUID? = null,
                                    @Json(name = "identification") val identification: CcEquipmentIdentificationFacetWeb? = null,
                                    @Json(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null) {

  enum class Type(value: String) {
    @Json(name = "COMPACT_NSX") compact_nsx("COMPACT_NSX"),
    @Json(name = "COMPACT_NSX_M") compact_nsx_m("COMPACT_NSX_M"),
    @Json(name = "POWERPACT_H_J_L_MINUS_FRAME") powerpact_h_j_l_minus_frame("POWERPACT_H_J_L_MINUS_FRAME"),
    @Json(name = "MASTERPACT_NT_NW") masterpact_nt_nw("MASTERPACT_NT_NW"),
    @Json(name = "COMPACT_NS_POWERPACT_PR") compact_ns_powerpact_pr("COMPACT_NS_POWERPACT_PR"),
    @Json(name = "MASTERPACT_MTZ") masterpact_mtz("MASTERPACT_MTZ"),
    @Json(name = "MV_CUBICLE") mv_cubicle("MV_CUBICLE"),
    @Json(name = "COMPOSITE") composite("COMPOSITE")
  }
}
