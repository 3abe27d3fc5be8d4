/*
 * Holds the optional Modbus line settings as a Moshi-mapped data class, with every field
 * defaulting to null.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * Communication network modbus bulk configuration
 */

data class CcCommunicationNetworkModbusBulkAllOf(

    @Json(name = "baudRate") val baudRate: Int? = null,

    @Json(name = "parity") val parity: CcCommunicationNetworkModbusBulkAllOf.Parity? = null,

    @Json(name = "numberOfStopBits") val numberOfStopBits: Int? = null,

    @Json(name = "frameDelay") val frameDelay: Int? = null,

    @Json(name = "silentInterval") val silentInterval: Int? = null

) {

    /**
     * Values: odd,even
     */
    enum class Parity(value: kotlin.String){
        /**
         * JSON carries "ODD" or "EVEN", while Kotlin code uses the lower-case constants.
         */
        @Json(name = "ODD") odd("ODD"),        @Json(name = "EVEN") even("EVEN");    }

}
