/*
 * Adds the stored Apigee token as a Bearer Authorization header to each outgoing OkHttp request.
 */
package com.se.module.seevcharger.data.cloudapi.auth

import com.se.module.seevcharger.data.entity.device.wifi.authentication.AuthSessionManager
import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain

const val AUTHORIZATION_HEADER = "Authorization"
class ApigeeTokenInterceptor(private val sessionManager: AuthSessionManager) : okhttp3.Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var apigeeToken = sessionManager.getApigeeToken()
        val originalRequest = (chain as RealInterceptorChain).request()
        val requestBuilder = originalRequest.newBuilder()
        // With no stored token, the request goes out without the header; header() replaces any
        // existing Authorization value instead of adding a second one.
        if(apigeeToken != null){
            requestBuilder.header(AUTHORIZATION_HEADER, "Bearer ".plus(apigeeToken))
        }
        return chain.proceed(requestBuilder.build())
    }
}
