package com.se.module.seschneidercharge.data.wifi.moshi.adapter

import com.se.module.seschneidercharge.data.entity.ConnectivityMediaType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** The media type as the integer code the charger and the routes use. */
class ConnectivityMediaTypeAdapter {
    @ToJson
    fun toJson(type: ConnectivityMediaType): Int = type.code

    @FromJson
    fun fromJson(code: Int): ConnectivityMediaType = ConnectivityMediaType.values().first { it.code == code }
}
