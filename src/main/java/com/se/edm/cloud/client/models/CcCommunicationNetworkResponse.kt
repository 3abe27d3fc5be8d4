package com.se.edm.cloud.client.models

import fb.g

/**
 * Communication network response
 * @param type Communication type
 */

data class CcCommunicationNetworkResponse(

    @g(name = "id") val id: java.util.UUID,

    /* Communication type */
    @g(name = "type") val type: CcCommunicationNetworkResponse.Type,

    @g(name = "isEnabled") val isEnabled: kotlin.Boolean

) {

    /**
     * Communication type
     * Values: modbus_sl,modbus_tcp,modbus_virtual,zigbee,ulp,digital_io,lora
     */
    enum class Type(value: kotlin.String){
        /**
         * There is a single zigbee network type, but node Type enums split it into zigbee_pro and
         * zigbee_green_power. Node and network types do not map one-to-one by name.
         */
        @g(name = "MODBUS_SL") modbus_sl("MODBUS_SL"),        @g(name = "MODBUS_TCP") modbus_tcp("MODBUS_TCP"),        @g(name = "MODBUS_VIRTUAL") modbus_virtual("MODBUS_VIRTUAL"),        @g(name = "ZIGBEE") zigbee("ZIGBEE"),        @g(name = "ULP") ulp("ULP"),        @g(name = "DIGITAL_IO") digital_io("DIGITAL_IO"),        @g(name = "LORA") lora("LORA");    }

}
