/*
 * Holds full topology info: a required id, status, and creation and update stamps, plus an
 * optional site and metadata array, each bound to its JSON key by @Json. The generated equals and
 * hashCode compare the metadata Array by reference, not by content.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import java.util.UUID
import org.threeten.bp.ZonedDateTime

/**
 * Full topology info
 *
 */
data class CcTopologyResponse(@Json(name = "id") val id: UUID,
                              @Json(name = "status") val status: Status,
                              @Json(name = "createdAt") val createdAt: ZonedDateTime,
                              @Json(name = "createdBy") val createdBy: String,
                              @Json(name = "updatedAt") val updatedAt: ZonedDateTime,
                              @Json(name = "updatedBy") val updatedBy: String,
                              @Json(name = "site") val site: CcSiteWeb?,
                              @Json(name = "metadata") val metadata: Array<CcMetadataEntryWeb>?) {

  enum class Status(value: String) {
    @Json(name = "CREATED") created("CREATED"),
    @Json(name = "IN_PROGRESS") in_progress("IN_PROGRESS"),
    @Json(name = "VALIDATED") validated("VALIDATED"),
    @Json(name = "IN_ERROR") in_error("IN_ERROR")
  }
}
