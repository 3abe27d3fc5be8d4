/*
 * Builds the HTTP stack for ApigeeApi on first use. Retrofit uses an OkHttp client with logging
 * and auth interceptors and a Moshi converter. AuthManager wraps that API, and the same
 * SessionManager instance is passed to AuthInterceptor. Every member is lazy, so nothing is
 * created until api, authManager or getStorage is first read, and properties may refer to ones
 * declared later.
 */
package com.valvador.configelec.data.apigee

import android.content.Context
import api.ApigeeApi
import com.valvador.configelec.data.apigee.auth.AuthManager
import com.valvador.configelec.data.apigee.entity.TranscriptStatusNetwork
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import session.AuthInterceptor
import session.SessionManager

/**
 * Gives access to the Apigee API, its authentication manager
 * and the local transcript storage.
 */
class ApigeeRepository(
    private val context: Context,
    private val config: ApigeeRepositoryConfig
) {
    /**
     * This works even though httpClient and moshiParser are declared below, because lazy resolves
     * them on first access.
     */
    internal val api: ApigeeApi by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshiParser))
            .build()

        retrofit.create(ApigeeApi::class.java)
    }

    internal val authManager: AuthManager by lazy {
        // This receives the same sessionManager instance that authInterceptor is built with.
        AuthManager(api, sessionManager, config)
    }

    /**
     * One storage instance is kept per repository, so its mutex serializes every access made
     * through this repository.
     */
    private val apigeeStorage by lazy { ApigeeStorage(context) }

    fun getStorage(): ApigeeStorage {
        return apigeeStorage
    }

    /**
     * Http client with http interceptors.
     */
    private val httpClient by lazy {
        // The logger is added first, so it is outermost: it sees each request before
        // AuthInterceptor handles it and each response after.
        OkHttpClient.Builder()
            .addInterceptor(loggerInterceptor)
            .addInterceptor(authInterceptor)
            .build()
    }

    private val sessionManager by lazy { SessionManager() }
    private val loggerInterceptor by lazy {
        HttpLoggingInterceptor(ApigeeHttpLogger).apply {
            // BASIC logs only request and response lines, with no headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    private val authInterceptor: AuthInterceptor by lazy { AuthInterceptor(this.sessionManager) }

    /**
     * [Moshi] parser that maps unknown transcript statuses to [TranscriptStatusNetwork.Unknown].
     */
    private val moshiParser by lazy {
        // A status string that matches no constant decodes to Unknown and does not fail the whole
        // response.
        Moshi.Builder()
            .add(TranscriptStatusNetwork::class.java, EnumJsonAdapter
                .create(TranscriptStatusNetwork::class.java)
                .withUnknownFallback(TranscriptStatusNetwork.Unknown))
            .build()
    }

}
