/*
 * Holds the request body for creating asset information; Moshi maps each field through its @Json
 * name, and every field is optional with a null default, so callers set only what they know.
 */
package com.se.edm.cloud.almproxy.models

import com.squareup.moshi.Json

data class CcProxyCreateAssetInfoRequest (

    @Json(name = "deviceType")
    val deviceType: kotlin.String? = null,

    @Json(name = "assetInstallationType")
    val assetInstallationType: CcProxyCreateAssetInfoRequest.AssetInstallationType? = null,

    @Json(name = "orderNumber")
    val orderNumber: kotlin.String? = null,

    @Json(name = "description")
    val description: kotlin.String? = null,

    @Json(name = "manufacturingDate")
    val manufacturingDate: kotlin.String? = null,

    @Json(name = "commissioningDate")
    val commissioningDate: kotlin.String? = null,

    @Json(name = "firmwareVersion")
    val firmwareVersion: kotlin.String? = null

) {

    /**
     * Has one constant whose JSON value is the whole comma-joined text "Panel,Cubicle,Product",
     * sent as a single string, not as three choices.
     */
    enum class AssetInstallationType(value: kotlin.String) {
        @Json(name = "Panel,Cubicle,Product") panel_comma_cubicle_comma_product("Panel,Cubicle,Product");
    }
}
