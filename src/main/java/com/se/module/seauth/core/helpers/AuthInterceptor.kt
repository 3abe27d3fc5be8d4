/*
 * Re-authenticates challenged OkHttp requests with fresh Apigee and Okta tokens, retrying each
 * request at most once. Tokens refreshed by one request are cached and reused by others, and
 * refreshing happens under a mutex so concurrent failures cause a single refresh.
 */
package com.se.module.seauth.core.helpers

import androidx.annotation.VisibleForTesting
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AuthInterceptor : Authenticator {

    companion object {
        @VisibleForTesting
        const val MAX_RETRY_COUNT = 2
    }

    private val mutex: Mutex = Mutex()
    /**
     * Holds the last refresh result, shared by all requests through this instance; it is EMPTY
     * after a failed refresh.
     */
    private val cachedTokens: AtomicReference<AuthHelper.TokenHolder> =
        AtomicReference(AuthHelper.TokenHolder.EMPTY)

    override fun authenticate(route: Route?, response: Response): Request? {
        // The first challenged response has no prior response and counts 1, so it is retried; the
        // retry's own failure counts 2 and ends with null.
        return if (getRetryCount(response) >= MAX_RETRY_COUNT) {
            null
        } else {
            val staleTokens = cachedTokens.get()
            val currentTokens = response.request.extractTokens()

            // Cached tokens that differ from the ones this request sent mean another call already
            // refreshed, so they are reused without locking.
            val freshTokens = if (staleTokens.hasApigee && currentTokens != staleTokens) {
                staleTokens
            } else {
                runBlocking {
                    mutex.withLock {
                        // Another request may have refreshed the tokens while waiting for the lock
                        val latestTokens = cachedTokens.get()
                        if (latestTokens.hasApigee && currentTokens != latestTokens) {
                            latestTokens
                        } else {
                            // A thrown refresh yields EMPTY, which is cached and leads to null
                            // below.
                            runCatching { AuthHelper.refreshTokens() }
                                .getOrDefault(AuthHelper.TokenHolder.EMPTY)
                                .apply {
                                    cachedTokens.set(this)
                                }
                        }
                    }
                }
            }

            if (freshTokens.hasApigee) {
                response.request.withTokens(freshTokens)
            } else {
                // Returning null tells OkHttp to give up and deliver the failed response.
                null
            }
        }
    }

    private fun Request.extractTokens(): AuthHelper.TokenHolder {
        val apigeeToken = this.header("Authorization") ?: ""
        val oktaToken = this.header("X-IDP-Authorization") ?: ""
        return AuthHelper.TokenHolder(
            apigeeToken = apigeeToken.removePrefix("Bearer "),
            oktaToken = oktaToken
        )
    }

    /**
     * A header is replaced only when the holder has that token; otherwise the request keeps its
     * current value.
     */
    private fun Request.withTokens(tokens: AuthHelper.TokenHolder) = this.newBuilder().apply {
        if (tokens.hasApigee) {
            header("Authorization", "Bearer ${tokens.apigeeToken}")
        }

        if (tokens.hasOkta) {
            header("X-IDP-Authorization", tokens.oktaToken)
        }

    }.build()

    private fun getRetryCount(response: Response): Int {
        var result = 1
        var res: Response? = response.priorResponse
        while (res != null) {
            result+=1
            res = res.priorResponse
        }
        return result
    }
}
