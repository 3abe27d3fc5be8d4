/*
 * Holds only the optional Zigbee network settings, with no id, type or enabled flag. Each one
 * defaults to null, so a partial object can be built with just the settings a caller has. Its
 * field and JSON names match the optional part of CcCommunicationNetworkZigbeeBulk, but its two
 * enums are distinct types with the same constant names.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

/**
 * Communication network zigbee bulk configuration
 * @param channelMode Channel mode
 */

data class CcCommunicationNetworkZigbeeBulkAllOf(

    /* Channel mode */
    @Json(name = "channelMode") val channelMode: CcCommunicationNetworkZigbeeBulkAllOf.ChannelMode? = null,

    @Json(name = "channel") val channel: Int? = null,

    @Json(name = "transmissionPower") val transmissionPower: CcCommunicationNetworkZigbeeBulkAllOf.TransmissionPower? = null,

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
