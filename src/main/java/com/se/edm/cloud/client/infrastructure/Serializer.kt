package com.se.edm.cloud.client.infrastructure

import adapterfactories.AdapterFactory
import com.squareup.moshi.Moshi
import dateadapters.DateJsonAdapter
import java.util.Date

object Serializer {

    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .add(Date::class.java, DateJsonAdapter().d())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(AdapterFactory())

    /**
     * Built once on first access; adapters must be added to moshiBuilder before then to reach this
     * instance.
     */
    val moshi: Lazy<Moshi> = lazy { moshiBuilder.build() }
}
