/*
 * Applies per-method timeouts by reading each request's Retrofit Invocation tag and checking the
 * called method for SpecificTimeout.
 */
package com.se.module.seevcharger.data.cloudapi.auth

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.Invocation

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

// search for @SpecificTimeout
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val specificTimeout = method?.getAnnotation(SpecificTimeout::class.java)

        // Without a tag or annotation, the client defaults apply; duration 30 with SECONDS gives
        // 30s for each of the three phases.
        return if (specificTimeout != null) {
            realChain
                .withConnectTimeout(specificTimeout.duration, specificTimeout.unit)
                .withReadTimeout(specificTimeout.duration, specificTimeout.unit)
                .withWriteTimeout(specificTimeout.duration, specificTimeout.unit)
                .proceed(request)
        } else realChain.proceed(request)
    }
}
