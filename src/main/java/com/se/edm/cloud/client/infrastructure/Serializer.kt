/*
 * Sets up the shared Moshi JSON serializer: typed adapters first, then a reflective Kotlin
 * fallback.
 */
package com.se.edm.cloud.client.infrastructure

import com.se.edm.bridge.client.infrastructure.ByteArrayAdapter
import com.se.edm.bridge.client.infrastructure.LocalDateAdapter
import com.se.edm.bridge.client.infrastructure.LocalDateTimeAdapter
import com.se.edm.bridge.client.infrastructure.OffsetDateTimeAdapter
import com.se.edm.bridge.client.infrastructure.UUIDAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import java.util.Date

object Serializer {

    /**
     * Moshi tries adapters in the order they were added, so the reflective factory must stay last;
     * nullSafe maps JSON null to a null Date.
     */
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .add(Date::class.java, DateJsonAdapter().nullSafe())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(AdapterFactory())

    /**
     * Built on first read; later changes to the builder are not seen.
     */
    val moshi: Lazy<Moshi> = lazy { moshiBuilder.build() }
}
