package com.se.edm.cloud.client.models

import fb.g

/**
 * Datapoint bulk structure
 */
data class CcDataPointBulk(
    @g(name = "name") val name: String? = null,
    @g(name = "localId") val localId: String? = null,
    @g(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null,
    @g(name = "usage") val usage: CcUsageBulk? = null,
    @g(name = "measurements") val measurements: Array<CcMeasurementBulk>? = null,
    @g(name = "alarms") val alarms: Array<CcAlarmBulk>? = null,
    @g(name = "events") val events: Array<CcEventBulk>? = null,
    @g(name = "powerFeed") val powerFeed: PowerFeed? = null,
    @g(name = "wiring") val wiring: Wiring? = null
) {
    /**
     * Has four values, while CcDataPointResponse.PowerFeed has only TOP and BOTTOM, so DIRECT and
     * REVERSE have no counterpart there. The uppercase string is only a constructor argument and
     * is not stored, so valueOf("TOP") throws; the constant is top.
     */
    enum class PowerFeed(value: String) {
        @g(name = "TOP") top("TOP"),
        @g(name = "BOTTOM") bottom("BOTTOM"),
        @g(name = "DIRECT") direct("DIRECT"),
        @g(name = "REVERSE") reverse("REVERSE");
    }

    /**
     * Lists the same twenty strings as CcDataPointResponse.Wiring but is a separate type, so
     * converting between them goes by name.
     */
    enum class Wiring(value: String) {
        @g(name = "A") a("A"),
        @g(name = "B") b("B"),
        @g(name = "C") c("C"),
        @g(name = "NA") na("NA"),
        @g(name = "NB") nb("NB"),
        @g(name = "NC") nc("NC"),
        @g(name = "NAB") nab("NAB"),
        @g(name = "NBA") nba("NBA"),
        @g(name = "ABC") abc("ABC"),
        @g(name = "ACB") acb("ACB"),
        @g(name = "BCA") bca("BCA"),
        @g(name = "BAC") bac("BAC"),
        @g(name = "CAB") cab("CAB"),
        @g(name = "CBA") cba("CBA"),
        @g(name = "NABC") nabc("NABC"),
        @g(name = "NACB") nacb("NACB"),
        @g(name = "NBCA") nbca("NBCA"),
        @g(name = "NBAC") nbac("NBAC"),
        @g(name = "NCAB") ncab("NCAB"),
        @g(name = "NCBA") ncba("NCBA");
    }
}
