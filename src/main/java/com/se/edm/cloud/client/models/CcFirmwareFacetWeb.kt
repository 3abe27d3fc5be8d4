/*
 * Holds firmware details: a version string, the protocol used for updates and the current mode.
 * Every property defaults to null, so `CcFirmwareFacetWeb()` builds an empty facet.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

data class CcFirmwareFacetWeb(
    @Json(name = "version") val version: String? = null,
    @Json(name = "updateProtocol") val updateProtocol: UpdateProtocol? = null,
    @Json(name = "mode") val mode: Mode? = null
) {
    enum class UpdateProtocol(value: String) {
        @Json(name = "IP") ip("IP"), @Json(name = "BLE_COAP") ble_coap("BLE_COAP"), @Json(name = "USB_COAP") usb_coap("USB_COAP")
    }

    /**
     * JSON names differ from the constant names only in case; for example, "FW_UPDATE" maps to
     * `fw_update`.
     */
    enum class Mode(value: String) {
        @Json(name = "BOOT") boot("BOOT"), @Json(name = "INDUS") indus(
            "INDUS"
        ),
        @Json(name = "FW_UPDATE") fw_update("FW_UPDATE"), @Json(name = "NOMINAL") nominal("NOMINAL")
    }
}
