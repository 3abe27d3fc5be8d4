package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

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
    @Json(name = "temporaryId")
    val temporaryId: kotlin.String,

    /* Tells is the network is enabled on the device. */
    @Json(name = "isEnabled")
    val isEnabled: kotlin.Boolean,

    /* Baud rate of the network. */
    @Json(name = "baudRate")
    val baudRate: kotlin.Int?,

    /* Parity of the network bus. */
    @Json(name = "parity")
    val parity: CcCommunicationNetworkModbusBulk.Parity?,

    /* Number of stop bits on the Modbus line. */
    @Json(name = "numberOfStopBits")
    val numberOfStopBits: kotlin.Int?,

    /* Time delay between frames. */
    @Json(name = "frameDelay")
    val frameDelay: kotlin.Int?,

    /* Time of silence between frames. */
    @Json(name = "silentInterval")
    val silentInterval: kotlin.Int?
) {

    /**
     * Parity of the network bus.
     *
     * Values: ODD,EVEN
     */
    enum class Parity(val value: kotlin.String) {

        /* Odd parity bit. */
        @Json(name = "ODD") odd("ODD"),

        /* Even parity bit. */
        @Json(name = "EVEN") even("EVEN");
    }

}
