package com.se.edm.cloud.client.models

import fb.g

import java.util.UUID

import org.threeten.bp.ZonedDateTime

/**
 * All fields default to null. metadata is an array, so two topologies with equal entries still
 * differ under data-class equality unless they share the array.
 */
data class CcFullTopologyResponse (

    @g(name = "id")
    val id: UUID? = null,

    @g(name = "status")
    val status: Status? = null,

    @g(name = "site")
    val site: CcSiteWeb? = null,

    @g(name = "customUsages")
    val customUsages: Set<CcCustomUsage>? = null,

    @g(name = "devices")
    val devices: Set<CcFullDeviceResponse>? = null,

    @g(name = "panels")
    val panels: Set<CcPanelResponse>? = null,

    @g(name = "equipments")
    val equipments: Set<CcEquipmentResponse>? = null,

    @g(name = "metadata")
    val metadata: Array<CcMetadataEntryWeb>? = null,

    @g(name = "communicationNetworks")
    val communicationNetworks: Set<CcCommunicationNetworkResponse>? = null,

    @g(name = "createdAt")
    val createdAt: ZonedDateTime? = null,

    @g(name = "createdBy")
    val createdBy: String? = null,

    @g(name = "updatedAt")
    val updatedAt: ZonedDateTime? = null,

    @g(name = "updatedBy")
    val updatedBy: String? = null
) {

    /**
     * Each constant's name is the lower-case form of its string, underscores kept.
     */
    enum class Status(s: String) {
        @g(name = "CREATED") created("CREATED"), @g(name = "IN_PROGRESS") in_progress("IN_PROGRESS"), @g(name = "VALIDATED") validated("VALIDATED"), @g(name = "IN_ERROR") in_error("IN_ERROR");
    }
}
