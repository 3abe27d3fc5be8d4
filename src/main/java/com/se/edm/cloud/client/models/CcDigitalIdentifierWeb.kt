/*
 * Pairs an optional identifier namespace with an optional identifier string, and @Json maps both
 * to colon-separated URN keys when reading and writing.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

data class CcDigitalIdentifierWeb(
    @Json(name = "urn:edm-se:em:core:pr:digital_id_namespace") val urnColonEdmMinusSeColonEmColonCoreColonPrColonDigitalIdNamespace: UrnColonEdmMinusSeColonEmColonCoreColonPrColonDigitalIdNamespace? = null,
    @Json(name = "urn:edm-se:em:core:pr:digital_id") val urnColonEdmMinusSeColonEmColonCoreColonPrColonDigitalId: String? = null
) {
    enum class UrnColonEdmMinusSeColonEmColonCoreColonPrColonDigitalIdNamespace(value: String) {
        @Json(name = "STRATEGICPLANID") strategicplanid("STRATEGICPLANID"),
        @Json(name = "BRIEFID") briefid("BRIEFID"),
        @Json(name = "CONCEPTDESIGNID") conceptdesignid("CONCEPTDESIGNID"),
        @Json(name = "BASICDESIGNID") basicdesignid("BASICDESIGNID"),
        @Json(name = "DETAILDESIGNID") detaildesignid("DETAILDESIGNID"),
        @Json(name = "BIDDINGID") biddingid("BIDDINGID"),
        @Json(name = "CONSTRUCTPLANNINGID") constructplanningid("CONSTRUCTPLANNINGID"),
        @Json(name = "BUILDID") buildid("BUILDID"),
        @Json(name = "DELIVERYIDID") deliveryidid("DELIVERYIDID"),
        @Json(name = "OPERATEID") operateid("OPERATEID"),
        @Json(name = "MAINTAINID") maintainid("MAINTAINID"),
        @Json(name = "EOLID") eolid("EOLID"),
        @Json(name = "UNIVERSALID") universalid("UNIVERSALID");
    }
}
