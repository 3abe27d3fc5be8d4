package com.se.module.seschneidercharge.data.cloud

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.se.module.seschneidercharge.model.entity.Certificate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

data class CloudSite(val siteId: String, val siteName: String)

data class CloudDevice(val deviceId: String, val name: String)

/** The certificates held in a device's configuration. */
data class CloudCertificates(val certificates: List<Certificate>?)

/** The cloud's sites, their devices, and a device's configuration. */
interface CloudApi {
    @GET("sites")
    suspend fun getSites(): List<CloudSite>

    @GET("sites/{siteId}/devices")
    suspend fun getDevices(@Path("siteId") siteId: String): List<CloudDevice>

    @GET("devices/{deviceId}/configuration")
    suspend fun getConfiguration(@Path("deviceId") deviceId: String): Map<String, @JvmSuppressWildcards Any?>

    @GET("devices/{deviceId}/configuration")
    suspend fun getCertificates(@Path("deviceId") deviceId: String): CloudCertificates

    @PUT("devices/{deviceId}/configuration")
    suspend fun putConfiguration(@Path("deviceId") deviceId: String, @Body configuration: Map<String, @JvmSuppressWildcards Any?>)

    companion object {
        const val CLOUD_URL_KEY = "cloud_base_url"

        /** The cloud at the address of the setting [CLOUD_URL_KEY] (preferences "seschneidercharge"). */
        fun create(context: Context): CloudApi = Retrofit.Builder()
            .baseUrl(context.getSharedPreferences("seschneidercharge", Context.MODE_PRIVATE).getString(CLOUD_URL_KEY, null)!!)
            // A configuration's numbers and nulls stay as the cloud gave them, so it is written back unchanged.
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).serializeNulls().create()))
            .build()
            .create(CloudApi::class.java)
    }
}
