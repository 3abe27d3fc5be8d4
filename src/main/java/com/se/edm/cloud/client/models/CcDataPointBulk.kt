/*
 * Describes one data point inside a bulk payload for Moshi, binding each property to its JSON key
 * through @Json. Nested arrays carry the identifiers, measurements, alarms and events that belong
 * to this point. Every property defaults to null, so a caller can build an item with only the
 * fields it fills in.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * Datapoint bulk structure
 */
data class CcDataPointBulk(
    @Json(name = "name") val name: String? = null,
    @Json(name = "localId") val localId: String? = null,
    @Json(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null,
    @Json(name = "usage") val usage: CcUsageBulk? = null,
    @Json(name = "measurements") val measurements: Array<CcMeasurementBulk>? = null,
    @Json(name = "alarms") val alarms: Array<CcAlarmBulk>? = null,
    @Json(name = "events") val events: Array<CcEventBulk>? = null,
    @Json(name = "powerFeed") val powerFeed: PowerFeed? = null,
    @Json(name = "wiring") val wiring: Wiring? = null
) {
    enum class PowerFeed(value: String) {
        @Json(name = "TOP") top("TOP"),
        @Json(name = "BOTTOM") bottom("BOTTOM"),
        @Json(name = "DIRECT") direct("DIRECT"),
        @Json(name = "REVERSE") reverse("REVERSE");
    }

    /**
     * Lists twenty wiring codes, and text outside this set cannot be decoded into the enum.
     */
    enum class Wiring(value: String) {
        @Json(name = "A") a("A"),
        @Json(name = "B") b("B"),
        @Json(name = "C") c("C"),
        @Json(name = "NA") na("NA"),
        @Json(name = "NB") nb("NB"),
        @Json(name = "NC") nc("NC"),
        @Json(name = "NAB") nab("NAB"),
        @Json(name = "NBA") nba("NBA"),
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
