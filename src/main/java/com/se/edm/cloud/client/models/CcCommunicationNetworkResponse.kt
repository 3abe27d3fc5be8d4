/*
 * Carries one communication network as a UUID id, a protocol type and an enabled flag. All three
 * are required constructor arguments, and Moshi reads and writes each one under the same JSON
 * name.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * Communication network response
 * @param type Communication type
 */

data class CcCommunicationNetworkResponse(

    @Json(name = "id") val id: java.util.UUID,

    /* Communication type */
    @Json(name = "type") val type: CcCommunicationNetworkResponse.Type,

    @Json(name = "isEnabled") val isEnabled: kotlin.Boolean

) {

    /**
     * Communication type
     * Values: modbus_sl,modbus_tcp,modbus_virtual,zigbee,ulp,digital_io,lora
     */
    enum class Type(value: kotlin.String){
        /**
         * ZIGBEE is a single value here, while both node Type enums split it into ZIGBEE_PRO and
         * ZIGBEE_GREEN_POWER, so a node type cannot be copied straight into this enum.
         */
        @Json(name = "MODBUS_SL") modbus_sl("MODBUS_SL"),        @Json(name = "MODBUS_TCP") modbus_tcp("MODBUS_TCP"),        @Json(name = "MODBUS_VIRTUAL") modbus_virtual("MODBUS_VIRTUAL"),        @Json(name = "ZIGBEE") zigbee("ZIGBEE"),        @Json(name = "ULP") ulp("ULP"),        @Json(name = "DIGITAL_IO") digital_io("DIGITAL_IO"),        @Json(name = "LORA") lora("LORA");    }

}
