/*
 * Builds an OkHttpAdapter around an OkHttpClient whose connect, read and write timeouts come from
 * the scope's NetworkConfig, read as seconds.
 */
package com.se.edm.stack.config

import connection.OkHttpAdapter
import okhttp3.logging.HttpLoggingInterceptor
import network.NetworkConfig
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingOkHttpClientDefinition : (Scope, ParametersHolder) -> OkHttpAdapter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpAdapter {
        val config = scope.get<NetworkConfig>()
        val client = OkHttpClient.Builder().apply {
            connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
            readTimeout(config.readTimeout, TimeUnit.SECONDS)
            writeTimeout(config.writeTimeout, TimeUnit.SECONDS)

            // When logging is enabled, the interceptor logs full request and response bodies; with
            // it off, no interceptor is added.
            if (config.loggingEnabled) {
                addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }
        return OkHttpAdapter(client.build())
    }
}
