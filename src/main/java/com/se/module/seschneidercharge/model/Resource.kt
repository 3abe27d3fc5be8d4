package com.se.module.seschneidercharge.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Result of a call to the charger: loading, a value, or an error with its cause. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val value: T) : Resource<T>()
    data class Error(val cause: ErrorCause) : Resource<Nothing>()
}

/** Why a call failed; Parcelable so page states holding it can be saved. */
interface ErrorCause : Parcelable

/** The value of an error state while nothing has failed. */
@Parcelize
object NoErrorCause : ErrorCause

/** A navigation argument or an inner value was missing. */
@Parcelize
object InternalErrorCause : ErrorCause

/** No connection to the charger. */
@Parcelize
object NotConnectedErrorCause : ErrorCause

/** The charger answered with an HTTP error or could not be reached. */
@Parcelize
data class NetworkErrorCause(val code: Int) : ErrorCause
