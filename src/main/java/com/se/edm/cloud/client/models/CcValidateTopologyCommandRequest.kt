/*
 * Carries a command type with one allowed JSON value and optional metadata entries, mapped through
 * Moshi.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

data class CcValidateTopologyCommandRequest(

    @Json(name = "type")
    val type: Type,

    @Json(name = "metadata")
    val metadata: Array<CcMetadataEntryWeb>?
) {

    /**
     * VALIDATE
     *
     * Values: validate
     */
    enum class Type(value: String) {
        /**
         * This is the only constant, so any JSON type other than "VALIDATE" fails decoding.
         */
        @Json(name = "VALIDATE")
        validate(value = "VALIDATE")
    }
}
