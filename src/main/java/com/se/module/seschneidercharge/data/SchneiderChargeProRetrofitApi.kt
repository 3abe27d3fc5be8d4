package com.se.module.seschneidercharge.data

import com.se.module.seschneidercharge.infrastructure.retry.Retry
import com.se.module.seschneidercharge.model.entity.Certificate
import com.se.module.seschneidercharge.model.entity.ProBadges
import com.se.module.seschneidercharge.model.entity.ProductStatusDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

data class ChargeNameDto(val chargerName: String?)

data class TimeSettingsDto(val currentTime: String?, val timezone: String?)

/** The charger's local HTTP API. */
interface SchneiderChargeProRetrofitApi {
    @GET("api/productStatus")
    suspend fun getProductStatus(): ProductStatusDto

    @GET("api/chargeName")
    suspend fun getChargeName(): ChargeNameDto

    @GET("api/time")
    suspend fun getTimeSettings(): TimeSettingsDto

    @GET("api/badges")
    suspend fun getBadges(): List<ProBadges>

    @PUT("api/badges")
    suspend fun putBadges(@Body badges: List<ProBadges>)

    @GET("api/certificates")
    suspend fun getCertificates(): List<Certificate>

    @PUT("api/certificates")
    suspend fun putCertificates(@Body certificates: List<Certificate>)

    /** The charger checks the PIN: an HTTP error when it refuses it (not sent again). */
    @Retry(maxRetries = 0)
    @POST("api/login")
    suspend fun login(@Body pin: Map<String, String>)

    /** One group of settings (electrical, energy, network...) as the charger holds it. */
    @GET("api/{name}")
    suspend fun getSettings(@Path("name") name: String): Map<String, @JvmSuppressWildcards Any?>

    @PUT("api/{name}")
    suspend fun putSettings(@Path("name") name: String, @Body settings: Map<String, @JvmSuppressWildcards Any?>)
}
