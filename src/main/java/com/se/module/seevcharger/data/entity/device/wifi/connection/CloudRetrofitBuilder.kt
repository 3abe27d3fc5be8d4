/*
 * Builds one OkHttp client for the cloud EV API and lazily wraps it in EVApi through
 * EVRetrofitBuilder. The base URL comes from persistent preferences, and the client chains the
 * token interceptor, a body logger and a timeout interceptor in that order.
 */
package com.se.module.seevcharger.data.entity.device.wifi.connection

import com.se.module.seevcharger.data.api.retrofit.EVApi
import com.se.module.seevcharger.data.api.retrofit.EVRetrofitBuilder
import com.se.module.seevcharger.data.cloudapi.auth.AUTHORIZATION_HEADER
import com.se.module.seevcharger.data.cloudapi.auth.ApigeeTokenInterceptor
import com.se.module.seevcharger.data.cloudapi.auth.TimeoutInterceptor
import com.se.module.seevcharger.data.entity.device.wifi.authentication.AuthSessionManager
import com.se.module.seevcharger.infrastructure.error.ErrorLog
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData
import com.se.module.semodulemanager.storage.SEPersistentData
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

private const val LOGGER_TAG = "Wifi-Internet-EVRetrofit"

class CloudRetrofitBuilder(
    evChargerModuleData: SeEvChargerModuleData
) {

    /**
     * Read once, at construction, so a base URL saved later is not picked up by this instance.
     */
    private val APIGEE_URL: String? = SEPersistentData.getString(
        evChargerModuleData.applicationContext,
        "auth_apigee_preferences",
        "baseURL",
        "https://api.evcharger.example"
    )

    /** EV API */
    val cloudApi: EVApi by lazy {
        // Falls back to the same literal when the stored value is null.
        EVRetrofitBuilder(APIGEE_URL ?: "https://api.evcharger.example", okHttpClient).build()
    }

    /** Session used by the token interceptor */
    val sessionManager: AuthSessionManager by lazy {
        AuthSessionManager()
    }

    /** Interceptor for Apigee token */
    private val authInterceptor: Interceptor by lazy {
        ApigeeTokenInterceptor(sessionManager)
    }

    private val okHttpClient: OkHttpClient

    /**
     * The lazy properties above must stay declared before this block, or their delegates would not
     * exist yet when read here.
     */
    init {
        okHttpClient = OkHttpClient.Builder().apply {
            // Added first, so the logger sees each request as it leaves the token interceptor.
            addInterceptor(authInterceptor)
            addInterceptor(buildLogger())
            addInterceptor(TimeoutInterceptor())
        }.build()
    }

    /** Logging interceptor */
    private fun buildLogger(): Interceptor {
        return HttpLoggingInterceptor(
            HttpLoggingInterceptor.Logger { ErrorLog.d(LOGGER_TAG, it) }
        ).apply {
            // BODY logs headers and full bodies of every request and response; the bearer token is masked.
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader(AUTHORIZATION_HEADER)
        }
    }
}
