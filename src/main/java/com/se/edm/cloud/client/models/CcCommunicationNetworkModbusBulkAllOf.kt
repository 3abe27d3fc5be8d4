package com.se.edm.cloud.client.models

import fb.g

/**
 * Communication network modbus bulk configuration
 */

data class CcCommunicationNetworkModbusBulkAllOf(

    @g(name = "baudRate") val baudRate: Int? = null,

    @g(name = "parity") val parity: CcCommunicationNetworkModbusBulkAllOf.Parity? = null,

    @g(name = "numberOfStopBits") val numberOfStopBits: Int? = null,

    @g(name = "frameDelay") val frameDelay: Int? = null,

    @g(name = "silentInterval") val silentInterval: Int? = null

) {

    /**
     * Values: odd,even
     */
    enum class Parity(value: kotlin.String){
        /**
         * Constant names are lowercase, so Parity.valueOf("ODD") throws. The uppercase form is
         * only in the annotation and the constructor argument.
         */
        @g(name = "ODD") odd("ODD"),        @g(name = "EVEN") even("EVEN");    }

}
