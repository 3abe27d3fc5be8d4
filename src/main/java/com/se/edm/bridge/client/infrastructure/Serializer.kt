package com.se.edm.bridge.client.infrastructure

import com.se.edm.bridge.client.models.BaudrateAdapter
import com.se.edm.bridge.client.models.StopBitsAdapter
import com.squareup.moshi.Moshi
import gb.c_2
import ib.b_2
import java.util.Date

object Serializer {
    /**
     * Moshi consults adapters in the order added, so earlier entries win for the same type.
     */
    @JvmStatic
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .add(BaudrateAdapter())
        .add(StopBitsAdapter())
        .add(Date::class.java, c_2().d())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(b_2())

    /**
     * Built once on first use; later changes to moshiBuilder never reach this instance.
     */
    @JvmStatic
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }

}
