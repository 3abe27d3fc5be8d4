package com.se.edm.cloud.almproxy.models

import fb.g

/**
 * Every field defaults to null, so an instance with no arguments is valid.
 */
data class CcProxyCreateAssetInfoRequest (

    @g(name = "deviceType")
    val deviceType: kotlin.String? = null,

    @g(name = "assetInstallationType")
    val assetInstallationType: CcProxyCreateAssetInfoRequest.AssetInstallationType? = null,

    @g(name = "orderNumber")
    val orderNumber: kotlin.String? = null,

    @g(name = "description")
    val description: kotlin.String? = null,

    @g(name = "manufacturingDate")
    val manufacturingDate: kotlin.String? = null,

    @g(name = "commissioningDate")
    val commissioningDate: kotlin.String? = null,

    @g(name = "firmwareVersion")
    val firmwareVersion: kotlin.String? = null

) {

    /**
     * Only one constant exists, and its wire value is the whole string "Panel,Cubicle,Product",
     * not one of three choices.
     */
    enum class AssetInstallationType(value: kotlin.String) {
        @g(name = "Panel,Cubicle,Product") panel_comma_cubicle_comma_product("Panel,Cubicle,Product");
    }
}
