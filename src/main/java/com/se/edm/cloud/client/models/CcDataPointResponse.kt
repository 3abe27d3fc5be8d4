package com.se.edm.cloud.client.models

import fb.g
import java.util.UUID

/**
 * No parameter has a default, so every field must be passed, even when null. The array fields make
 * equals and hashCode compare array identity rather than contents.
 */
data class CcDataPointResponse(
    @g(name = "id") val id: UUID,
    @g(name = "name") val name: String?,
    @g(name = "localId") val localId: String?,
    @g(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>?,
    @g(name = "powerFeed") val powerFeed: PowerFeed?,
    @g(name = "wiring") val wiring: Wiring?
) {
    /**
     * Has only TOP and BOTTOM, so a bulk DIRECT or REVERSE value has nothing to map to here.
     */
    enum class PowerFeed(value: String) {
        @g(name = "TOP") top("TOP"),
        @g(name = "BOTTOM") bottom("BOTTOM");
    }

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
