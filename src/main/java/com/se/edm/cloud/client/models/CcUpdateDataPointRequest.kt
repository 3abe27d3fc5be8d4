/*
 * Carries the fields of a data point update: name, local id, digital identifiers, and two
 * enumerated settings, power feed and wiring. Every property defaults to null, so a caller names
 * only the fields it sets. Each enum constant is read and written by its @Json name, which here is
 * the constant name in upper case.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * UpdateDataPointRequest
 *
 */
data class CcUpdateDataPointRequest(@Json(name = "name") val name: String? = null,
                                    @Json(name = "localId") val localId: String? = null,
                                    @Json(name = "digitalIdentifiers") val digitalIdentifiers: Array<CcDigitalIdentifierWeb>? = null,
                                    @Json(name = "powerFeed") val powerFeed: PowerFeed? = null,
                                    @Json(name = "wiring") val wiring: Wiring? = null) {

  enum class PowerFeed(value: String) {
    @Json(name = "TOP") top("TOP"),
    @Json(name = "BOTTOM") bottom("BOTTOM")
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
    @Json(name = "NCBA") ncba("NCBA")
  }
}
