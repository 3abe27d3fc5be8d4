/*
 * Describes one communication node in a bulk request. It is tied to its network by the string
 * communicationNetworkTemporaryId rather than by a UUID. Type, localId and connectionStatus are
 * required constructor arguments with no default. Name, rank, address and isMaster may be left out
 * and then stay null. Being a data class, it gives equality and copy over all eight fields.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * Communication node
 */

data class CcCommunicationNodeBulk(

    @Json(name = "type") val type: CcCommunicationNodeBulk.Type,

    @Json(name = "communicationNetworkTemporaryId") val communicationNetworkTemporaryId: kotlin.String,

    @Json(name = "localId") val localId: kotlin.String,

    @Json(name = "connectionStatus") val connectionStatus: CcCommunicationNodeBulk.ConnectionStatus,

    @Json(name = "name") val name: kotlin.String? = null,

    @Json(name = "rank") val rank: Int? = null,

    @Json(name = "address") val address: kotlin.String? = null,

    @Json(name = "isMaster") val isMaster: kotlin.Boolean? = null

) {

    /**
     * Values: modbus_sl,modbus_tcp,modbus_virtual,zigbee_pro,zigbee_green_power,ulp,digital_io,lora
     */
    enum class Type(value: kotlin.String){
        /**
         * These eight constant names are the same as those in CcCommunicationNodeWeb.Type, so
         * Type.valueOf(web.type.name) converts between the two enums for every value.
         */
        @Json(name = "MODBUS_SL") modbus_sl("MODBUS_SL"),        @Json(name = "MODBUS_TCP") modbus_tcp("MODBUS_TCP"),        @Json(name = "MODBUS_VIRTUAL") modbus_virtual("MODBUS_VIRTUAL"),        @Json(name = "ZIGBEE_PRO") zigbee_pro("ZIGBEE_PRO"),        @Json(name = "ZIGBEE_GREEN_POWER") zigbee_green_power("ZIGBEE_GREEN_POWER"),        @Json(name = "ULP") ulp("ULP"),        @Json(name = "DIGITAL_IO") digital_io("DIGITAL_IO"),        @Json(name = "LORA") lora("LORA");    }    /**
     * Values: joining,connected,not_connected,removing
     */
    enum class ConnectionStatus(value: kotlin.String){
        @Json(name = "JOINING") joining("JOINING"),        @Json(name = "CONNECTED") connected("CONNECTED"),        @Json(name = "NOT_CONNECTED") not_connected("NOT_CONNECTED"),        @Json(name = "REMOVING") removing("REMOVING");    }

}
