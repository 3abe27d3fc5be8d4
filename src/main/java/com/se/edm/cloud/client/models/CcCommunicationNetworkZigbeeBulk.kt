/*
 * Describes one Zigbee network in a bulk request. It has three required fields, the temporary
 * string id, the type and the enabled flag, followed by the same six optional, null-defaulted
 * settings as CcCommunicationNetworkZigbeeBulkAllOf. Its ChannelMode and TransmissionPower are
 * separate nested enums from that class's ones, so copying a value across means mapping it by
 * constant name, for example ChannelMode.valueOf(other.channelMode.name).
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * Communication network zigbee bulk configuration
 * @param channelMode Channel mode
 */

data class CcCommunicationNetworkZigbeeBulk(

    @Json(name = "temporaryId") val temporaryId: kotlin.String,
    
    @Json(name = "type") val type: CcCommunicationNetworkBulk.Type,

    @Json(name = "isEnabled") val isEnabled: kotlin.Boolean,

    /* Channel mode */
    @Json(name = "channelMode") val channelMode: CcCommunicationNetworkZigbeeBulk.ChannelMode? = null,

    @Json(name = "channel") val channel: Int? = null,

    @Json(name = "transmissionPower") val transmissionPower: CcCommunicationNetworkZigbeeBulk.TransmissionPower? = null,

    @Json(name = "dutyCycle") val dutyCycle: Int? = null,

    @Json(name = "networkPanId") val networkPanId: kotlin.String? = null,

    @Json(name = "networkOptimizationOnGoing") val networkOptimizationOnGoing: kotlin.Boolean? = null

) {

    /**
     * Channel mode
     * Values: auto,manual
     */
    enum class ChannelMode(value: kotlin.String){
        @Json(name = "AUTO") auto("AUTO"),        @Json(name = "MANUAL") manual("MANUAL");    }

    /**
     * Values: low,high
     */
    enum class TransmissionPower(value: kotlin.String){
        @Json(name = "LOW") low("LOW"),        @Json(name = "HIGH") high("HIGH");    }

}
