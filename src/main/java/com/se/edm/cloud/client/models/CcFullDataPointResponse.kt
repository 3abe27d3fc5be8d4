package com.se.edm.cloud.client.models

import fb.g

import java.util.UUID

/**
 * Only localId is non-null, and no parameter has a default, so callers must pass every field, null
 * included. Equality compares digitalIdentifiers by array reference, not by contents.
 */
data class CcFullDataPointResponse (

    @g(name = "localId")
    val localId: String,

    @g(name = "id")
    val id: UUID?,

    @g(name = "name")
    val name: String?,

    @g(name = "usage")
    val usage: CcUsageResponse?,

    @g(name = "measurements")
    val measurements: Set<CcMeasurementResponse>?,

    @g(name = "alarms")
    val alarms: Set<CcAlarmResponse>?,

    @g(name = "events")
    val events: Set<CcEventResponse>?,

    @g(name = "powerFeed")
    val powerFeed: PowerFeed?,

    @g(name = "wiring")
    val wiring: Wiring?,

    @g(name = "digitalIdentifiers")
    val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?
) {

    enum class PowerFeed(s: String) {
        @g(name = "TOP") top("TOP"), @g(name = "BOTTOM") bottom("BOTTOM"), @g(name = "DIRECT") direct("DIRECT"), @g(name = "REVERSE") reverse("REVERSE");
    }

    enum class Wiring(s: String) {
        /**
         * Each letter order is its own constant, so ABC and ACB never match; lower-case names
         * mirror the upper-case strings.
         */
        @g(name = "A") a("A"), @g(name = "B") b("B"), @g(name = "C") c("C"), @g(name = "NA") na("NA"), @g(name = "NB") nb("NB"), @g(name = "NC") nc("NC"), @g(name = "NAB") nab("NAB"), @g(name = "NBA") nba("NBA"), @g(name = "ABC") abc("ABC"), @g(name = "ACB") acb("ACB"), @g(name = "BCA") bca("BCA"), @g(name = "BAC") bac("BAC"), @g(name = "CAB") cab("CAB"), @g(name = "CBA") cba("CBA"), @g(name = "NABC") nabc("NABC"), @g(name = "NACB") nacb("NACB"), @g(name = "NBCA") nbca("NBCA"), @g(name = "NBAC") nbac("NBAC"), @g(name = "NCAB") ncab("NCAB"), @g(name = "NCBA") ncba("NCBA");
    }
}
