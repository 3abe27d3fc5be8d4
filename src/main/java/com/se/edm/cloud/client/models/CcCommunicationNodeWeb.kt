package com.se.edm.cloud.client.models

import fb.g

/**
 * Communication node
 */

data class CcCommunicationNodeWeb(

    @g(name = "id") val id: java.util.UUID,

    @g(name = "type") val type: CcCommunicationNodeWeb.Type,

    @g(name = "communicationNetworkId") val communicationNetworkId: java.util.UUID,

    @g(name = "localId") val localId: kotlin.String,

    @g(name = "connectionStatus") val connectionStatus: CcCommunicationNodeWeb.ConnectionStatus,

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
         * This is distinct from CcCommunicationNodeBulk.Type, though the constants match. Turning
         * a bulk node into this web form means mapping each type by name, which works only while
         * the lists stay identical.
         */
        @g(name = "MODBUS_SL") modbus_sl("MODBUS_SL"),        @g(name = "MODBUS_TCP") modbus_tcp("MODBUS_TCP"),        @g(name = "MODBUS_VIRTUAL") modbus_virtual("MODBUS_VIRTUAL"),        @g(name = "ZIGBEE_PRO") zigbee_pro("ZIGBEE_PRO"),        @g(name = "ZIGBEE_GREEN_POWER") zigbee_green_power("ZIGBEE_GREEN_POWER"),        @g(name = "ULP") ulp("ULP"),        @g(name = "DIGITAL_IO") digital_io("DIGITAL_IO"),        @g(name = "LORA") lora("LORA");    }    /**
     * Values: joining,connected,not_connected,removing
     */
    enum class ConnectionStatus(value: kotlin.String){
        /**
         * Constants are lowercase and the annotation names are uppercase. A lookup by name must
         * lowercase the string first, e.g. "NOT_CONNECTED" becomes not_connected.
         */
        @g(name = "JOINING") joining("JOINING"),        @g(name = "CONNECTED") connected("CONNECTED"),        @g(name = "NOT_CONNECTED") not_connected("NOT_CONNECTED"),        @g(name = "REMOVING") removing("REMOVING");    }

}
