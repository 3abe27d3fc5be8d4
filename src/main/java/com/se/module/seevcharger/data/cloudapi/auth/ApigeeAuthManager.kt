/*
 * Refreshes the Apigee token by sending a bus request and saving the returned token in the shared
 * session manager. A mutex makes concurrent callers wait in turn. The session check runs inside
 * the lock, so a caller queued behind a successful refresh skips a second request.
 */
package com.se.module.seevcharger.data.cloudapi.auth

import com.se.module.exception.SEModuleException
import com.se.module.seevcharger.SEEVChargerModule
import com.se.module.seevcharger.data.entity.device.wifi.authentication.AuthSessionManager
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ApigeeAuthManager(val sessionManager: AuthSessionManager) {

    private val mutex = Mutex()

    /**
     * Any thrown error, such as a missing module or a bus failure, becomes a failed Result instead
     * of propagating; force=true refreshes even when a session exists.
     */
    suspend fun refreshToken(force: Boolean = false): Result<Unit> = runCatching {
        mutex.withLock {
            // Double-check session while holding the lock
            if (force || !sessionManager.isSessionExist()) {
                val module = checkNotNull(SEEVChargerModule.instance) {"Module is null"}
                val userbusMessage =
                    SEBusMessage("seauth.refreshapigeetoken", module)
                // Suspends until the bus callback resumes it, so the mutex stays held for the
                // whole round trip.
                suspendCancellableCoroutine<Unit> { continuation ->
                    SEBus.request(userbusMessage, module.subscriptions) { resp ->
                        // A seError of type SEModuleException counts as failure; any other
                        // response succeeds only when it carries a token.
                        val error = resp?.data?.get("seError")
                        if(error is SEModuleException){
                            continuation.resumeWithException(Exception("Failed to refresh Apigee token"))
                        } else {
                            // The token is stored before resuming, so the session exists once
                            // refreshToken returns.
                            val token = resp?.data?.get("apigeetoken") as? String
                            if (token == null) {
                                continuation.resumeWithException(Exception("Failed to refresh Apigee token"))
                            } else {
                                sessionManager.updateOrCreateApigeeToken(token)
                                continuation.resume(Unit)
                            }
                        }
                    }
                }
            }
        }
    }
}
