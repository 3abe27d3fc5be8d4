/*
 * Describes a communication node identified by UUIDs: its own id and communicationNetworkId
 * replace the temporary network string used by CcCommunicationNodeBulk. Apart from those ids, it
 * has the same fields, JSON names and nullability as that class. Its Type and ConnectionStatus are
 * still separate enums, so moving a node between the two forms means mapping each constant by
 * name, e.g. CcCommunicationNodeWeb.Type.valueOf(bulk.type.name).
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * Communication node
 */

data class CcCommunicationNodeWeb(

    @Json(name = "id") val id: java.util.UUID,

    @Json(name = "type") val type: CcCommunicationNodeWeb.Type,

    @Json(name = "communicationNetworkId") val communicationNetworkId: java.util.UUID,

    @Json(name = "localId") val localId: kotlin.String,

    @Json(name = "connectionStatus") val connectionStatus: CcCommunicationNodeWeb.ConnectionStatus,

    @Json(name = "name") val name: kotlin.String? = null,

    @Json(name = "rank") val rank: Int? = null,

    @Json(name = "address") val address: kotlin.String? = null,

    @Json(name = "isMaster") val isMaster: kotlin.Boolean? = null

) {

    /**
     * Values: modbus_sl,modbus_tcp,modbus_virtual,zigbee_pro,zigbee_green_power,ulp,digital_io,lora
     */
    enum class Type(value: kotlin.String){
        @Json(name = "MODBUS_SL") modbus_sl("MODBUS_SL"),        @Json(name = "MODBUS_TCP") modbus_tcp("MODBUS_TCP"),        @Json(name = "MODBUS_VIRTUAL") modbus_virtual("MODBUS_VIRTUAL"),        @Json(name = "ZIGBEE_PRO") zigbee_pro("ZIGBEE_PRO"),        @Json(name = "ZIGBEE_GREEN_POWER") zigbee_green_power("ZIGBEE_GREEN_POWER"),        @Json(name = "ULP") ulp("ULP"),        @Json(name = "DIGITAL_IO") digital_io("DIGITAL_IO"),        @Json(name = "LORA") lora("LORA");    }    /**
     * Values: joining,connected,not_connected,removing
     */
    enum class ConnectionStatus(value: kotlin.String){
        /**
         * These four constants match CcCommunicationNodeBulk.ConnectionStatus one for one, so the
         * same name-based mapping succeeds for every status.
         */
        @Json(name = "JOINING") joining("JOINING"),        @Json(name = "CONNECTED") connected("CONNECTED"),        @Json(name = "NOT_CONNECTED") not_connected("NOT_CONNECTED"),        @Json(name = "REMOVING") removing("REMOVING");    }

}
