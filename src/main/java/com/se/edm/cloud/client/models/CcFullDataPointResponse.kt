/*
 * Carries one device data point as JSON, and Moshi maps each property and enum constant to the
 * spelling in its @Json annotation. A point may bundle usage, measurements, alarms, events,
 * digital identifiers, feed direction and wiring.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

import java.util.UUID

/**
 * Only localId is non-null and no parameter has a default, so callers pass all ten arguments.
 * Because digitalIdentifiers is an Array, the generated equals and hashCode compare it by
 * reference, while the Set fields compare by content.
 */
data class CcFullDataPointResponse (

    @Json(name = "localId")
    val localId: String,

    @Json(name = "id")
    val id: UUID?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "usage")
    val usage: CcUsageResponse?,

    @Json(name = "measurements")
    val measurements: Set<CcMeasurementResponse>?,

    @Json(name = "alarms")
    val alarms: Set<CcAlarmResponse>?,

    @Json(name = "events")
    val events: Set<CcEventResponse>?,

    @Json(name = "powerFeed")
    val powerFeed: PowerFeed?,

    @Json(name = "wiring")
    val wiring: Wiring?,

    @Json(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?
) {

    enum class PowerFeed(value: String) {
        @Json(name = "TOP") top("TOP"), @Json(name = "BOTTOM") bottom("BOTTOM"), @Json(name = "DIRECT") direct("DIRECT"), @Json(name = "REVERSE") reverse("REVERSE");
    }

    enum class Wiring(value: String) {
        @Json(name = "A") a("A"), @Json(name = "B") b("B"), @Json(name = "C") c("C"), @Json(name = "NA") na("NA"), @Json(name = "NB") nb("NB"), @Json(name = "NC") nc("NC"), @Json(name = "NAB") nab("NAB"), @Json(name = "NBA") nba("NBA"), @Json(name = "ABC") abc("ABC"), @Json(name = "ACB") acb("ACB"), @Json(name = "BCA") bca("BCA"), @Json(name = "BAC") bac("BAC"), @Json(name = "CAB") cab("CAB"), @Json(name = "CBA") cba("CBA"), @Json(name = "NABC") nabc("NABC"), @Json(name = "NACB") nacb("NACB"), @Json(name = "NBCA") nbca("NBCA"), @Json(name = "NBAC") nbac("NBAC"), @Json(name = "NCAB") ncab("NCAB"), @Json(name = "NCBA") ncba("NCBA");
    }
}
