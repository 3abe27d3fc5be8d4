package com.se.edm.cloud.client.models

import fb.g

/**
 * Communication node
 */

data class CcCommunicationNodeBulk(

    @g(name = "type") val type: CcCommunicationNodeBulk.Type,

    @g(name = "communicationNetworkTemporaryId") val communicationNetworkTemporaryId: kotlin.String,

    @g(name = "localId") val localId: kotlin.String,

    @g(name = "connectionStatus") val connectionStatus: CcCommunicationNodeBulk.ConnectionStatus,

    @g(name = "name") val name: kotlin.String? = null,

    @g(name = "rank") val rank: Int? = null,

    @g(name = "address") val address: kotlin.String? = null,

    @g(name = "isMaster") val isMaster: kotlin.Boolean? = null

) {

    /**
     * Values: modbus_sl,modbus_tcp,modbus_virtual,zigbee_pro,zigbee_green_power,ulp,digital_io,lora
     */
    enum class Type(value: kotlin.String){
        /**
         * Node types split zigbee into zigbee_pro and zigbee_green_power, unlike the single zigbee
         * in CcCommunicationNetworkResponse.Type. The list must match CcCommunicationNodeWeb.Type,
         * which is a distinct enum.
         */
        @g(name = "MODBUS_SL") modbus_sl("MODBUS_SL"),        @g(name = "MODBUS_TCP") modbus_tcp("MODBUS_TCP"),        @g(name = "MODBUS_VIRTUAL") modbus_virtual("MODBUS_VIRTUAL"),        @g(name = "ZIGBEE_PRO") zigbee_pro("ZIGBEE_PRO"),        @g(name = "ZIGBEE_GREEN_POWER") zigbee_green_power("ZIGBEE_GREEN_POWER"),        @g(name = "ULP") ulp("ULP"),        @g(name = "DIGITAL_IO") digital_io("DIGITAL_IO"),        @g(name = "LORA") lora("LORA");    }    /**
     * Values: joining,connected,not_connected,removing
     */
    enum class ConnectionStatus(value: kotlin.String){
        /**
         * These are the same four states as CcCommunicationNodeWeb.ConnectionStatus. Converting
         * between the two goes through the name, not the type.
         */
        @g(name = "JOINING") joining("JOINING"),        @g(name = "CONNECTED") connected("CONNECTED"),        @g(name = "NOT_CONNECTED") not_connected("NOT_CONNECTED"),        @g(name = "REMOVING") removing("REMOVING");    }

}
