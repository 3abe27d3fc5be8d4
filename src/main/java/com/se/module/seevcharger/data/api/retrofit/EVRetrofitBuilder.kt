package com.se.module.seevcharger.data.api.retrofit

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Makes the [EVApi] for a base URL on the given client (JSON through Moshi). */
class EVRetrofitBuilder(private val baseUrl: String, private val client: OkHttpClient) {

    fun build(): EVApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(EVApi::class.java)
}
