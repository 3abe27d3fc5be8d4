/*
 * Builds a plain OkHttpClient with the NetworkConfig timeouts read as seconds and, unlike the
 * logging adapter definition, no logging interceptor.
 */
package com.se.edm.stack.config

import network.NetworkConfig
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val config = scope.get<NetworkConfig>()
        return OkHttpClient.Builder().apply {
            // OkHttp treats a timeout of 0 as no timeout, while a negative value makes the builder
            // throw.
            connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
            readTimeout(config.readTimeout, TimeUnit.SECONDS)
            writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
        }
            .build()
    }
}
