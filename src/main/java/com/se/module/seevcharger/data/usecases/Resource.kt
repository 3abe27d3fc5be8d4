package com.se.module.seevcharger.data.usecases

/**
 * State of an answer from the charger or the cloud: loading, a value, or an error with its cause.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val value: T) : Resource<T>()

    data class Error(val cause: ErrorCause = InternalErrorCause) : Resource<Nothing>()
}
