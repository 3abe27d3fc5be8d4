package com.se.edm.cloud.client.models

import jsonmapping.JsonName

/**
 * @param name Name of the data point.
 * @param localId Data point local identifier.
 * @param powerFeed Position of the power feed
 * @param wiring Wiring description.
 */
data class CcAddDataPointRequest (

    /* Name of the data point. */
    @JsonName(name = "name")
    val name: String? = null,

    /* Data point local identifier. */
    @JsonName(name = "localId")
    val localId: String? = null,

    @JsonName(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null,

    /* Position of the power feed */
    @JsonName(name = "powerFeed")
    val powerFeed: PowerFeed? = null,

    /* Wiring description. */
    @JsonName(name = "wiring")
    val wiring: Wiring? = null
) {

    /**
     * Position of the power feed
     *
     * Values: TOP,BOTTOM
     */
    enum class PowerFeed(val value: kotlin.String) {

        /* Top position */
        @JsonName(name = "TOP") top("TOP"),

        /* Bottom position */
        @JsonName(name = "BOTTOM") bottom("BOTTOM");
    }

    /**
     * Wiring description.
     *
     * Values: A,B,C,NA,NB,NC,NAB,NBA,ABC,ACB,BCA,BAC,CAB,CBA,NABC,NACB,NBCA,NBAC,NCAB,NCBA
     */
    enum class Wiring(val value: kotlin.String) {

        /**
         * The Kotlin constant is lowercase, but its JsonName and value hold the same uppercase
         * string; change both together.
         */
        @JsonName(name = "A") a("A"),

        @JsonName(name = "B") b("B"),

        @JsonName(name = "C") c("C"),

        @JsonName(name = "NA") na("NA"),

        @JsonName(name = "NB") nb("NB"),

        @JsonName(name = "NC") nc("NC"),

        /**
         * Letter order is significant: NAB and NBA are distinct constants, not aliases.
         */
        @JsonName(name = "NAB") nab("NAB"),

        @JsonName(name = "NBA") nba("NBA"),

        /**
         * All six orderings of A, B and C appear here and again with the N prefix below, giving
         * 3+3+2+6+6 = 20 constants.
         */
        @JsonName(name = "ABC") abc("ABC"),

        @JsonName(name = "ACB") acb("ACB"),

        @JsonName(name = "BCA") bca("BCA"),

        @JsonName(name = "BAC") bac("BAC"),

        @JsonName(name = "CAB") cab("CAB"),

        @JsonName(name = "CBA") cba("CBA"),

        @JsonName(name = "NABC") nabc("NABC"),

        @JsonName(name = "NACB") nacb("NACB"),

        @JsonName(name = "NBCA") nbca("NBCA"),

        @JsonName(name = "NBAC") nbac("NBAC"),

        @JsonName(name = "NCAB") ncab("NCAB"),

        @JsonName(name = "NCBA") ncba("NCBA");
    }

}
