package com.se.edm.cloud.client.models

import jsonmapping.JsonName

/**
 * @param temporaryId Modbus temporary identifier.
 * @param isEnabled Tells is the network is enabled on the device.
 * @param baudRate Baud rate of the network.
 * @param parity Parity of the network bus.
 * @param numberOfStopBits Number of stop bits on the Modbus line.
 * @param frameDelay Time delay between frames.
 * @param silentInterval Time of silence between frames.
 */
data class CcCommunicationNetworkModbusBulk (

    /* Modbus temporary identifier. */
    @JsonName(name = "temporaryId")
    val temporaryId: kotlin.String,

    /* Tells is the network is enabled on the device. */
    @JsonName(name = "isEnabled")
    val isEnabled: kotlin.Boolean,

    /* Baud rate of the network. */
    @JsonName(name = "baudRate")
    val baudRate: kotlin.Int?,

    /* Parity of the network bus. */
    @JsonName(name = "parity")
    val parity: CcCommunicationNetworkModbusBulk.Parity?,

    /* Number of stop bits on the Modbus line. */
    @JsonName(name = "numberOfStopBits")
    val numberOfStopBits: kotlin.Int?,

    /* Time delay between frames. */
    @JsonName(name = "frameDelay")
    val frameDelay: kotlin.Int?,

    /* Time of silence between frames. */
    @JsonName(name = "silentInterval")
    val silentInterval: kotlin.Int?
) {

    /**
     * Parity of the network bus.
     *
     * Values: ODD,EVEN
     */
    enum class Parity(val value: kotlin.String) {

        /* Odd parity bit. */
        @JsonName(name = "ODD") odd("ODD"),

        /* Even parity bit. */
        @JsonName(name = "EVEN") even("EVEN");
    }

}
