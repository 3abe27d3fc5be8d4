/*
 * Turns SEAuth's callback-based token calls into suspend functions and combines their results.
 * getApigeeToken first reads a cached Apigee token from the "auth_apigee_preferences" store and
 * only calls refreshApigeeToken when that value is empty. refreshTokens runs the Okta and Apigee
 * refreshes at the same time under one shared timeout. It captures each outcome as a Result and
 * folds both into a TokenHolder, whose error field carries any failure. When SEAuthModule has no
 * instance or context, each helper returns an empty string instead of throwing.
 */
package com.se.module.seauth.core.helpers

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object AuthHelper {
    /**
     * The limit covers both parallel refreshes together, not each one separately.
     */
    const val REFRESH_TOKENS_TIMEOUT_MS = 10_000L
    /**
     * Gets the saved Apigee token from persistent storage if available.
     *
     * @return The saved Apigee token string, or empty string if not found
     */
    private fun getSavedApigeeToken(): String {
        // Without an app context there is nothing to read, so "" is returned, which getApigeeToken
        // treats as no saved token.
        val context = SEAuthModule.instance?.appContext ?: return ""
        // The trailing elvis keeps the result non-null even if the store yields null, so empty
        // always means not found.
        return SEPersistentData.getString(context, "auth_apigee_preferences", "seApigeeToken", "") ?: ""
    }

    /**
     * Refreshes the Apigee token and suspends until the operation completes.
     *
     * @return The refreshed Apigee token string
     * @throws Exception if token refresh fails
     */
    internal suspend fun refreshApigeeToken(): String {
        // With no module instance this returns "" without calling SEAuth, so refreshTokens sees a
        // success with an empty token, and TokenHolder reports hasApigee as false.
        val context =
            SEAuthModule.instance?.appContext ?: return ""
        // The callback must resume exactly once. On failure the underlying cause is rethrown when
        // present; otherwise an IllegalStateException is built from the message, or from "Unknown
        // error" when the message is null.
        return suspendCancellableCoroutine { continuation ->
            SEAuth.refreshApigeeToken(context) { result ->
                result
                    .onSuccess { token ->
                        continuation.resume(token.accessToken)
                    }.onFailure { error ->
                        continuation.resumeWithException(
                            error.cause ?: IllegalStateException(error.message ?: "Unknown error"),
                        )
                    }
            }
        }
    }

    /**
     * Refreshes the Okta token and suspends until the operation completes.
     *
     * @return The refreshed Okta access token string
     * @throws Exception if token refresh fails
     */
    internal suspend fun refreshOktaToken(): String {
        val context =
            SEAuthModule.instance?.appContext ?: return ""
        // This uses the same bridge as refreshApigeeToken. A successful result with a null token
        // resumes with "" instead of failing.
        return suspendCancellableCoroutine { continuation ->
            SEAuth.getToken(context) { result ->
                result
                    .onSuccess { authStateToken ->
                        continuation.resume(authStateToken?.accessToken ?: "")
                    }.onFailure { error ->
                        continuation.resumeWithException(
                            error.cause ?: IllegalStateException(error.message ?: "Unknown error"),
                        )
                    }
            }
        }
    }

    /**
     * Gets the Apigee token, using saved token if available, otherwise refreshing.
     *
     * @return The Apigee token string
     * @throws Exception if token refresh is needed and fails
     */
    suspend fun getApigeeToken(): String {
        val savedToken = getSavedApigeeToken()
        // A saved token is returned without checking its age. Only an empty value triggers a
        // refresh.
        return savedToken.ifEmpty {
            // Only refresh if no saved token exists
            refreshApigeeToken()
        }
    }

    /**
     * Ordinary refresh errors never throw here; they end up in TokenHolder.error. Cancellation
     * still propagates to the caller.
     */
    suspend fun refreshTokens(): TokenHolder {
        try {
            return withTimeout(REFRESH_TOKENS_TIMEOUT_MS) {
                // coroutineScope ties both async children to this call, so the timeout or an outer
                // cancel stops both of them.
                coroutineScope {
                    // Use async to refresh both tokens in parallel and capture errors separately
                    val oktaTokenJob =
                        async {
                            // Wrapping the call in a Result keeps one failure from cancelling its
                            // sibling through structured concurrency. CancellationException is
                            // rethrown so that cancellation still works.
                            try {
                                Result.success(refreshOktaToken())
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                Result.failure<String>(e)
                            }
                        }

                    val apigeeTokenJob =
                        async {
                            try {
                                Result.success(refreshApigeeToken())
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                Result.failure<String>(e)
                            }
                        }

                    // Wait for both results
                    val oktaResult = oktaTokenJob.await()
                    // Both jobs have already started, so awaiting them in sequence takes only as
                    // long as the slower one.
                    val apigeeResult = apigeeTokenJob.await()

                    // Check for errors
                    val oktaFailed = oktaResult.isFailure
                    val apigeeFailed = apigeeResult.isFailure

                    // Example: Okta fails with message "401" and Apigee succeeds with "abc". The
                    // result is TokenHolder("abc", "", error "Okta refresh failed: 401").
                    when {
                        oktaFailed && apigeeFailed -> {
                            val oktaError = oktaResult.exceptionOrNull()!!
                            val apigeeError = apigeeResult.exceptionOrNull()!!
                            val combinedMessage =
                                "Both token refreshes failed - Okta: ${oktaError.message}, Apigee: ${apigeeError.message}"
                            SEAuthLog.error(combinedMessage)
                            // The Apigee error becomes the cause and the Okta error is added as
                            // suppressed, so both stack traces are kept.
                            return@coroutineScope TokenHolder(
                                "",
                                "",
                                TokenRefreshException(combinedMessage, apigeeError).apply {
                                    addSuppressed(oktaError)
                                },
                            )
                        }

                        oktaFailed -> {
                            val oktaError = oktaResult.exceptionOrNull()!!
                            SEAuthLog.error("Okta token refresh failed: ${oktaError.message}")
                            // TokenHolder takes the Apigee token first, then Okta. The !! holds
                            // because the Apigee result is known to be a success in this branch.
                            return@coroutineScope TokenHolder(
                                apigeeResult.getOrNull()!!,
                                "",
                                TokenRefreshException(
                                    "Okta refresh failed: ${oktaError.message}",
                                    oktaError,
                                ),
                            )
                        }

                        apigeeFailed -> {
                            val apigeeError = apigeeResult.exceptionOrNull()!!
                            SEAuthLog.error("Apigee token refresh failed: ${apigeeError.message}")
                            return@coroutineScope TokenHolder(
                                "",
                                oktaResult.getOrNull()!!,
                                TokenRefreshException(
                                    "Apigee refresh failed: ${apigeeError.message}",
                                    apigeeError,
                                ),
                            )
                        }

                        else -> {
                            // Both refreshes succeeded, but either token may still be "" when the
                            // module had no context, so hasBoth can be false with no error set.
                            return@coroutineScope TokenHolder(
                                apigeeResult.getOrNull() ?: "",
                                oktaResult.getOrNull() ?: "",
                            )
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // The TimeoutCancellationException thrown by withTimeout is a CancellationException. A
            // timeout is therefore logged and rethrown here rather than returned as a TokenHolder.
            SEAuthLog.error("refreshTokens failed - $e")
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an empty holder with that exception wrapped as the
            // error's cause.
            SEAuthLog.error("refreshTokens failed - $e")
            return TokenHolder(
                "",
                "",
                TokenRefreshException("refreshTokens failed: ${e.message}", e),
            )
        }
    }

    data class TokenHolder(
        val apigeeToken: String,
        val oktaToken: String,
        val error: TokenRefreshException? = null,
    ) {
        /**
         * Blank counts as missing, not just empty, so a token made only of whitespace reports
         * false.
         */
        val hasApigee: Boolean get() = apigeeToken.isNotBlank()
        val hasOkta: Boolean get() = oktaToken.isNotBlank()
        val hasBoth: Boolean get() = hasApigee && hasOkta
        val hasAny: Boolean get() = hasApigee || hasOkta

        companion object {
            /**
             * A shared holder with both tokens empty and no error.
             */
            val EMPTY = TokenHolder("", "")
        }
    }

    /**
     * Always built with a cause, which is the underlying refresh failure or the exception caught
     * in refreshTokens.
     */
    class TokenRefreshException(
        message: String,
        cause: Throwable,
    ) : Exception(message, cause)
}
