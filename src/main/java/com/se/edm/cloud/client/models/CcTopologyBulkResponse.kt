/*
 * Describes the result of a topology bulk operation: the skipped device references, the topology
 * id, site, metadata entries, a status, and creation and update stamps. Every property is nullable
 * and defaults to null, so an instance can be built or parsed with any subset of them. The
 * generated equals and hashCode compare the two Array properties by reference, not by content.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json
import java.util.UUID
import org.threeten.bp.ZonedDateTime

/**
 * Topology bulk response
 *
 */
data class CcTopologyBulkResponse(@Json(name = "skippedDeviceReferences") val skippedDeviceReferences: Array<CcDeviceReference>? = null,
                                  @Json(name = "id") val id: UUID? = null,
                                  @Json(name = "site") val site: CcSiteWeb? = null,
                                  @Json(name = "metadata") val metadata: Array<CcMetadataEntryWeb>? = null,
                                  @Json(name = "status") val status: Status? = null,
                                  @Json(name = "createdAt") val createdAt: ZonedDateTime? = null,
                                  @Json(name = "updatedAt") val updatedAt: ZonedDateTime? = null,
                                  @Json(name = "createdBy") val createdBy: String? = null,
                                  @Json(name = "updatedBy") val updatedBy: String? = null) {

  enum class Status(value: String) {
    @Json(name = "CREATED") created("CREATED"),
    @Json(name = "IN_PROGRESS") in_progress("IN_PROGRESS"),
    @Json(name = "VALIDATED") validated("VALIDATED"),
    @Json(name = "IN_ERROR") in_error("IN_ERROR")
  }
}
