package com.se.edm.cloud.client.models

import fb.g

/**
 * Communication network zigbee bulk configuration
 * @param channelMode Channel mode
 */

data class CcCommunicationNetworkZigbeeBulkAllOf(

    /* Channel mode */
    @g(name = "channelMode") val channelMode: CcCommunicationNetworkZigbeeBulkAllOf.ChannelMode? = null,

    @g(name = "channel") val channel: Int? = null,

    @g(name = "transmissionPower") val transmissionPower: CcCommunicationNetworkZigbeeBulkAllOf.TransmissionPower? = null,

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
         * This ChannelMode and the one in CcCommunicationNetworkZigbeeBulk have the same constants
         * and annotation names. Keep both in step when adding a mode.
         */
        @g(name = "AUTO") auto("AUTO"),        @g(name = "MANUAL") manual("MANUAL");    }

    /**
     * Values: low,high
     */
    enum class TransmissionPower(value: kotlin.String){
        /**
         * This mirrors TransmissionPower in CcCommunicationNetworkZigbeeBulk. Change the two
         * together.
         */
        @g(name = "LOW") low("LOW"),        @g(name = "HIGH") high("HIGH");    }

}
