package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * @param name Name of the data point.
 * @param localId Data point local identifier.
 * @param powerFeed Position of the power feed
 * @param wiring Wiring description.
 */
data class CcAddDataPointRequest (

    /* Name of the data point. */
    @Json(name = "name")
    val name: String? = null,

    /* Data point local identifier. */
    @Json(name = "localId")
    val localId: String? = null,

    @Json(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null,

    /* Position of the power feed */
    @Json(name = "powerFeed")
    val powerFeed: PowerFeed? = null,

    /* Wiring description. */
    @Json(name = "wiring")
    val wiring: Wiring? = null
) {

    /**
     * Position of the power feed
     *
     * Values: TOP,BOTTOM
     */
    enum class PowerFeed(val value: kotlin.String) {

        /* Top position */
        @Json(name = "TOP") top("TOP"),

        /* Bottom position */
        @Json(name = "BOTTOM") bottom("BOTTOM");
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
        @Json(name = "A") a("A"),

        @Json(name = "B") b("B"),

        @Json(name = "C") c("C"),

        @Json(name = "NA") na("NA"),

        @Json(name = "NB") nb("NB"),

        @Json(name = "NC") nc("NC"),

        /**
         * Letter order is significant: NAB and NBA are distinct constants, not aliases.
         */
        @Json(name = "NAB") nab("NAB"),

        @Json(name = "NBA") nba("NBA"),

        /**
         * All six orderings of A, B and C appear here and again with the N prefix below, giving
         * 3+3+2+6+6 = 20 constants.
         */
        @Json(name = "ABC") abc("ABC"),

        @Json(name = "ACB") acb("ACB"),

        @Json(name = "BCA") bca("BCA"),

        @Json(name = "BAC") bac("BAC"),

        @Json(name = "CAB") cab("CAB"),

        @Json(name = "CBA") cba("CBA"),

        @Json(name = "NABC") nabc("NABC"),

        @Json(name = "NACB") nacb("NACB"),

        @Json(name = "NBCA") nbca("NBCA"),

        @Json(name = "NBAC") nbac("NBAC"),

        @Json(name = "NCAB") ncab("NCAB"),

        @Json(name = "NCBA") ncba("NCBA");
    }

}
