package com.se.edm.cloud.client.models

import fb.g

/**
 * Both fields default to null and are set independently, so an instance may hold an id with no
 * namespace, a namespace with no id, or neither.
 */
data class CcDigitalIdentifierWeb(
    @g(name = "urn:edm-se:em:core:pr:digital_id_namespace") val urnColonEdmMinusSeColonEmColonCoreColonPrColonDigitalIdNamespace: UrnColonEdmMinusSeColonEmColonCoreColonPrColonDigitalIdNamespace? = null,
    @g(name = "urn:edm-se:em:core:pr:digital_id") val urnColonEdmMinusSeColonEmColonCoreColonPrColonDigitalId: String? = null
) {
    /**
     * The string given to each constant is not kept. Only the lowercase constant name is reachable
     * at runtime.
     */
    enum class UrnColonEdmMinusSeColonEmColonCoreColonPrColonDigitalIdNamespace(value: String) {
        @g(name = "STRATEGICPLANID") strategicplanid("STRATEGICPLANID"),
        @g(name = "BRIEFID") briefid("BRIEFID"),
        @g(name = "CONCEPTDESIGNID") conceptdesignid("CONCEPTDESIGNID"),
        @g(name = "BASICDESIGNID") basicdesignid("BASICDESIGNID"),
        @g(name = "DETAILDESIGNID") detaildesignid("DETAILDESIGNID"),
        @g(name = "BIDDINGID") biddingid("BIDDINGID"),
        @g(name = "CONSTRUCTPLANNINGID") constructplanningid("CONSTRUCTPLANNINGID"),
        @g(name = "BUILDID") buildid("BUILDID"),
        @g(name = "DELIVERYIDID") deliveryidid("DELIVERYIDID"),
        @g(name = "OPERATEID") operateid("OPERATEID"),
        @g(name = "MAINTAINID") maintainid("MAINTAINID"),
        @g(name = "EOLID") eolid("EOLID"),
        @g(name = "UNIVERSALID") universalid("UNIVERSALID");
    }
}
