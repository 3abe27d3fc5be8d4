/*
 * Builds one shared Moshi instance with project adapters for baud rate, stop bits, dates, times,
 * UUIDs and byte arrays, plus the reflective Kotlin factory.
 */
package com.se.edm.bridge.client.infrastructure

import com.se.edm.bridge.client.models.BaudrateAdapter
import com.se.edm.bridge.client.models.StopBitsAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

object Serializer {
    /**
     * Moshi tries adapters in the order they were added, so KotlinJsonAdapterFactory stays last as
     * the fallback for types that no specific adapter handles.
     */
    @JvmStatic
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .add(BaudrateAdapter())
        .add(StopBitsAdapter())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(KotlinJsonAdapterFactory())

    /**
     * Built from moshiBuilder on first access, and every later read returns that same instance.
     */
    @JvmStatic
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }

}
