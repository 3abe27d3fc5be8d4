/*
 * Carries a test outcome: a required status plus an optional comment and date, each bound to its
 * JSON key by @Json.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import org.threeten.bp.LocalDate

/**
 * information about test status
 *
 */
data class CcTestWeb(@Json(name = "testStatus") val testStatus: TestStatus,
                     @Json(name = "comments") val comments: String?,
                     @Json(name = "testDate") val testDate: LocalDate?) {

  enum class TestStatus(value: String) {
    @Json(name = "OK") ok("OK"),
    @Json(name = "KO") ko("KO"),
    @Json(name = "PARTIAL") partial("PARTIAL")
  }
}
