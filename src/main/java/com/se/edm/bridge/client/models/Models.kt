package com.se.edm.bridge.client.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson

/** Identity of the device's embedded server. */
data class Metadata(
    @Json(name = "id") val id: String,
    @Json(name = "firmwareVersion") val firmwareVersion: String? = null
)

/** Settings of the device's embedded server, with its Modbus line. */
data class Settings(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "baudrate") val baudrate: Baudrate? = null,
    @Json(name = "stopBits") val stopBits: StopBits? = null
)

/** What the contactor's output does: follow the schedule, or forced on or off. */
enum class SetSchedulingState { AUTO, FORCED_ON, FORCED_OFF }

data class OutStates(
    @Json(name = "state") val state: SetSchedulingState,
    @Json(name = "autoMode") val autoMode: Boolean
)

/** A command run on the device, as the device reports it. */
data class Command(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String,
    @Json(name = "module") val module: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "running") val running: Boolean = false
)

enum class Baudrate(val value: Int) { B9600(9600), B19200(19200), B38400(38400), B115200(115200) }

enum class StopBits(val value: Int) { ONE(1), TWO(2) }

/** Baud rates are numbers in JSON. */
class BaudrateAdapter {
    @ToJson
    fun toJson(value: Baudrate) = value.value

    @FromJson
    fun fromJson(value: Int) = Baudrate.values().first { it.value == value }
}

/** Stop bits are numbers in JSON. */
class StopBitsAdapter {
    @ToJson
    fun toJson(value: StopBits) = value.value

    @FromJson
    fun fromJson(value: Int) = StopBits.values().first { it.value == value }
}
