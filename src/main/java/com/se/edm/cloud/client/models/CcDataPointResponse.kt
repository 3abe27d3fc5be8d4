/*
 * Holds a data point as returned by the service, with the same JSON keys as the bulk form but
 * without usage, measurements, alarms or events. Only id is non-null, so a reply without it cannot
 * be decoded, while the other properties become null when absent.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import java.util.UUID

data class CcDataPointResponse(
    @Json(name = "id") val id: UUID,
    @Json(name = "name") val name: String?,
    @Json(name = "localId") val localId: String?,
    @Json(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?,
    @Json(name = "powerFeed") val powerFeed: PowerFeed?,
    @Json(name = "wiring") val wiring: Wiring?
) {
    /**
     * Only TOP and BOTTOM are listed here, so a DIRECT or REVERSE value that the bulk form allows
     * fails to decode into this response.
     */
    enum class PowerFeed(value: String) {
        @Json(name = "TOP") top("TOP"),
        @Json(name = "BOTTOM") bottom("BOTTOM");
    }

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
