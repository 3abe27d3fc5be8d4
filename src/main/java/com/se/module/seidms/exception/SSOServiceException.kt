/*
 * Wraps SSO errors in one exception that carries a numeric type next to the message and cause. The
 * companion factories pick the type: one per constant, one that reuses or wraps any Throwable, and
 * one that copies an AppAuth error. toString prints the type by name when it matches a known
 * constant.
 */
package com.se.module.seidms.exception

import net.openid.appauth.AuthorizationException

/**
 * A null errorDescription is passed up as an empty string.
 */
open class SSOServiceException(
    val type: Int,
    errorDescription: String?,
    rootCause: Throwable?
) : SEAuthentModuleException(message = errorDescription ?: "", cause = rootCause) {
    companion object {
        const val TYPE_GENERAL_ERROR = 0
        const val TYPE_AUTODISCOVERY_ERROR = 1
        const val TYPE_AUTH_ERROR = 2
        const val TYPE_BROWSER_NOT_FOUND = 3

        fun fromException(exception: Throwable): SSOServiceException {
            // An existing SSOServiceException is returned as is and keeps its type; anything else
            // becomes a general error that wraps it.
            return if (exception is SSOServiceException) {
                exception
            } else {
                SSOServiceException(TYPE_GENERAL_ERROR, exception.message, exception)
            }
        }

        fun fromException(authorizationException: AuthorizationException): SSOServiceException {
            // The type is copied unchanged from the AppAuth exception, so it follows AppAuth's
            // numbering rather than being mapped onto the constants above.
            return SSOServiceException(
                authorizationException.type,
                authorizationException.errorDescription,
                authorizationException
            )
        }

        fun generalEx(
            errorDescription: String?,
            ex: Throwable?
        ): SSOServiceException {
            return SSOServiceException(TYPE_GENERAL_ERROR, errorDescription, ex)
        }

        fun autodiscoveryEx(errorDescription: String?, ex: Throwable?): SSOServiceException {
            return SSOServiceException(TYPE_AUTODISCOVERY_ERROR, errorDescription, ex)
        }

        fun authEx(errorDescription: String?, ex: Throwable?): SSOServiceException {
            return SSOServiceException(TYPE_AUTH_ERROR, errorDescription, ex)
        }

        fun noBrowserEx(errorDescription: String?, ex: Throwable?): SSOServiceException {
            return SSOServiceException(TYPE_BROWSER_NOT_FOUND, errorDescription, ex)
        }
    }

    object GeneralExceptions {
        /**
         * One shared instance with no cause, created when GeneralExceptions is first accessed.
         */
        val USER_NOT_AUTHORIZED =
            generalEx("User is not authorized, or GET_ACCOUNT permission is not gained", null)
    }

    private fun typeToString(): String {
        // Unknown types, such as ones copied from AppAuth, print as their number.
        return when (type) {
            TYPE_GENERAL_ERROR -> "TYPE_GENERAL_ERROR"
            TYPE_AUTODISCOVERY_ERROR -> "TYPE_AUTODISCOVERY_ERROR"
            TYPE_AUTH_ERROR -> "TYPE_AUTH_ERROR"
            TYPE_BROWSER_NOT_FOUND -> "TYPE_BROWSER_NOT_FOUND"
            else -> type.toString()
        }
    }

    override fun toString() =
        this::class.simpleName + "{type=${typeToString()}, message=$message}"
}
