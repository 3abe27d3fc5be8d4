/*
 * Carries a whole topology as JSON: a site with its devices, panels, equipments, custom usages and
 * communication networks, plus metadata and creation and update audit fields. Every property is
 * nullable with a null default, and devices nest full data points through CcFullDeviceResponse.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

import java.util.UUID

import org.threeten.bp.ZonedDateTime

/**
 * createdAt and updatedAt are threeten-backport ZonedDateTime values, so the Moshi instance
 * handling this class needs an adapter for that type.
 */
data class CcFullTopologyResponse (

    @Json(name = "id")
    val id: UUID? = null,

    @Json(name = "status")
    val status: Status? = null,

    @Json(name = "site")
    val site: CcSiteWeb? = null,

    @Json(name = "customUsages")
    val customUsages: Set<CcCustomUsage>? = null,

    @Json(name = "devices")
    val devices: Set<CcFullDeviceResponse>? = null,

    @Json(name = "panels")
    val panels: Set<CcPanelResponse>? = null,

    @Json(name = "equipments")
    val equipments: Set<CcEquipmentResponse>? = null,

    @Json(name = "metadata")
    val metadata: Array<CcMetadataEntryWeb>? = null,

    @Json(name = "communicationNetworks")
    val communicationNetworks: Set<CcCommunicationNetworkResponse>? = null,

    @Json(name = "createdAt")
    val createdAt: ZonedDateTime? = null,

    @Json(name = "createdBy")
    val createdBy: String? = null,

    @Json(name = "updatedAt")
    val updatedAt: ZonedDateTime? = null,

    @Json(name = "updatedBy")
    val updatedBy: String? = null
) {

    enum class Status(value: String) {
        @Json(name = "CREATED") created("CREATED"), @Json(name = "IN_PROGRESS") in_progress("IN_PROGRESS"), @Json(name = "VALIDATED") validated("VALIDATED"), @Json(name = "IN_ERROR") in_error("IN_ERROR");
    }
}
