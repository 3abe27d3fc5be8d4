/*
 * Requests a client-credentials access token with the configured key and secret and stores it in
 * the session manager, one renewal at a time.
 */
package com.valvador.configelec.data.apigee.auth

import api.AuthApiService
import com.valvador.configelec.data.apigee.ApigeeRepositoryConfig
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.ApigeeAPISessionManager

internal class AuthManager(
    private val authApi: AuthApiService,
    private val sessionManager: ApigeeAPISessionManager,
    private val config: ApigeeRepositoryConfig,
) {

    /** Token renewal mutex, so that concurrent API calls renew the token one at a time. */
    private val mutex = Mutex()

    suspend fun refreshToken(isForced: Boolean): Result<Unit> {
        // A failed request returns a failed Result and keeps the stored token.
        return runCatching {
            mutex.withLock {
                // Checked inside the lock, so callers queued behind a renewal find the new token
                // and skip a second request unless forced.
                if (isForced || sessionManager.accessToken.get() == null) {
                    val authResponse = authApi.generateToken(
                        clientKey = config.clientKey,
                        clientSecret = config.clientSecret,
                        "client_credentials",
                    )
                    sessionManager.accessToken.set(authResponse.accessToken)
                }
            }
        }
    }
}
