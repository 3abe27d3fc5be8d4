package com.se.edm.cloud.client.models

import fb.g

/**
 * Communication network zigbee bulk configuration
 * @param channelMode Channel mode
 */

data class CcCommunicationNetworkZigbeeBulk(

    @g(name = "temporaryId") val temporaryId: kotlin.String,
    
    @g(name = "type") val type: CcCommunicationNetworkBulk.Type,

    @g(name = "isEnabled") val isEnabled: kotlin.Boolean,

    /* Channel mode */
    @g(name = "channelMode") val channelMode: CcCommunicationNetworkZigbeeBulk.ChannelMode? = null,

    @g(name = "channel") val channel: Int? = null,

    @g(name = "transmissionPower") val transmissionPower: CcCommunicationNetworkZigbeeBulk.TransmissionPower? = null,

    @g(name = "dutyCycle") val dutyCycle: Int? = null,

    @g(name = "networkPanId") val networkPanId: kotlin.String? = null,

    @g(name = "networkOptimizationOnGoing") val networkOptimizationOnGoing: kotlin.Boolean? = null

) {

    /**
     * Channel mode
     * Values: auto,manual
     */
    enum class ChannelMode(value: kotlin.String){
        /**
         * This is a separate type from the ChannelMode in CcCommunicationNetworkZigbeeBulkAllOf,
         * even though the constants are the same. Copying between the two models needs a mapping,
         * for example by name.
         */
        @g(name = "AUTO") auto("AUTO"),        @g(name = "MANUAL") manual("MANUAL");    }

    /**
     * Values: low,high
     */
    enum class TransmissionPower(value: kotlin.String){
        /**
         * There are only two power levels. Any other string has no matching constant here.
         */
        @g(name = "LOW") low("LOW"),        @g(name = "HIGH") high("HIGH");    }

}
