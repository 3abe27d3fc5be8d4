/*
 * Signals that a logout is required, as a general-error SSOServiceException with a fixed message.
 */
package com.se.module.seidms.exception

open class SELogoutRequiredException(cause: Throwable? = null) :
    SSOServiceException(TYPE_GENERAL_ERROR, "Logout is required", cause) {
    override fun toString() = this::class.simpleName + ": $message"
}
