package com.se.module.seidms.model

import android.content.Intent
import android.os.Bundle

import com.se.module.seidms.exception.SSOServiceException

import java.io.Serializable

/**
 * Data class for storing the authState tokens during the SSO auth flow.
 *
 * @param accessToken The access token.
 * @param idToken The id token, if any.
 * @param refreshToken The refresh token, if any.
 */
data class SSOAuthStateToken(
    val accessToken: String,
    val idToken: String?,
    val refreshToken: String?
) : Serializable {

    companion object {
        /**
         * static convenience method for extracting a [SSOAuthStateToken] out of an intent bundle.
         *
         * @param bundle The result bundle provided.
         * @return [Result] holding the [SSOAuthStateToken] if found or a [SSOServiceException] if failure occurred
         */
        internal fun fromBundle(bundle: Bundle): Result<SSOAuthStateToken> = try {
            // A missing key gives null, and a stored value that is not a Result also gives null
            // through as?, so both end in the failure below.
            val result = bundle.getSerializable("ARG_AUTH_STATE") as? Result<SSOAuthStateToken>
            result ?: Result.failure(
                SSOServiceException.generalEx("Bundle contains null SSOAuthStateToken result", null)
            )
        } catch (exception: Exception) {
            // Any exception while reading the value is returned as a failure, so this method never
            // throws.
            Result.failure(SSOServiceException.fromException(exception))
        }

        /**
         * static convenience method for extracting a [SSOAuthStateToken] out of an intent result.
         *
         * @param intent The result intent provided.
         * @return [Result] holding the [SSOAuthStateToken] if found or a [SSOServiceException] if failure occurred
         */
        internal fun fromIntent(intent: Intent?): Result<SSOAuthStateToken> {
            // A null intent fails early, before the try block, with its own message.
            if (intent == null) {
                return Result.failure(SSOServiceException.generalEx("Intent is null", null))
            }
            return try {
                val result = intent.getSerializableExtra("ARG_AUTH_STATE") as? Result<SSOAuthStateToken>
                result ?: Result.failure(
                    SSOServiceException.generalEx("Intent contains null SSOAuthStateToken result", null)
                )
            } catch (exception: Exception) {
                Result.failure(SSOServiceException.fromException(exception))
            }
        }
    }
}
