/*
 * Holds the request body for generating a serial number. plantCode is the one non-null field, and
 * installation type, week, year, day, machine number, description and status may be null. No field
 * has a default, so callers must pass every argument.
 */
package com.se.edm.cloud.almproxy.models

import com.squareup.moshi.Json

data class CcProxyGenerateSerialNumberRequest (

    @Json(name = "plantCode")
    val plantCode: String,

    @Json(name = "assetInstallationType")
    val assetInstallationType: CcProxyGenerateSerialNumberRequest.AssetInstallationType?,

    @Json(name = "week")
    val week: kotlin.Int?,

    @Json(name = "year")
    val year: kotlin.Int?,

    @Json(name = "machineNumber")
    val machineNumber: kotlin.String?,

    @Json(name = "description")
    val description: kotlin.String?,

    @Json(name = "day")
    val day: kotlin.Int?,

    @Json(name = "assetStatus")
    val assetStatus: CcProxyGenerateSerialNumberRequest.AssetStatus?

) {

    /**
     * The one constant's JSON value is the full "Product, Panel, Cubicle" text, comma and space
     * separated, sent as one string.
     */
    @Suppress("unused")
    enum class AssetInstallationType(value: kotlin.String) {
        @Json(name = "Product, Panel, Cubicle") product_comma_panel_comma_cubicle("Product, Panel, Cubicle");
    }

    /**
     * As with the installation type, there is one constant, and its wire value "IN_CHANNEL,IN_USE"
     * is a single string with no space after the comma.
     */
    @Suppress("unused")
    enum class AssetStatus(value: kotlin.String) {
        @Json(name = "IN_CHANNEL,IN_USE") in_channel_comma_in_use("IN_CHANNEL,IN_USE");
    }
}
