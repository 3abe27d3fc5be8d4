package com.se.edm.cloud.almproxy.models

import fb.g

/**
 * Only plantCode is non-null. No field has a default, so every argument must be supplied.
 */
data class CcProxyGenerateSerialNumberRequest (

    @g(name = "plantCode")
    val plantCode: String,

    @g(name = "assetInstallationType")
    val assetInstallationType: CcProxyGenerateSerialNumberRequest.AssetInstallationType?,

    @g(name = "week")
    val week: kotlin.Int?,

    @g(name = "year")
    val year: kotlin.Int?,

    @g(name = "machineNumber")
    val machineNumber: kotlin.String?,

    @g(name = "description")
    val description: kotlin.String?,

    @g(name = "day")
    val day: kotlin.Int?,

    @g(name = "assetStatus")
    val assetStatus: CcProxyGenerateSerialNumberRequest.AssetStatus?

) {

    @Suppress("unused")
    enum class AssetInstallationType(value: kotlin.String) {
        /**
         * One value, "Product, Panel, Cubicle", with spaces. Its order and spacing differ from the
         * asset-info request's value.
         */
        @g(name = "Product, Panel, Cubicle") product_comma_panel_comma_cubicle("Product, Panel, Cubicle");
    }

    @Suppress("unused")
    enum class AssetStatus(value: kotlin.String) {
        /**
         * One value covering the whole string "IN_CHANNEL,IN_USE".
         */
        @g(name = "IN_CHANNEL,IN_USE") in_channel_comma_in_use("IN_CHANNEL,IN_USE");
    }
}
