package com.se.module.seevcharger.data.usecases

/** Why a [Resource.Error] happened. */
interface ErrorCause

/** No charger is connected. */
object NotConnectedErrorCause : ErrorCause

/** An unexpected failure. */
object InternalErrorCause : ErrorCause

/** The server answered with an HTTP error [code]. */
data class HttpErrorCause(val code: Int) : ErrorCause

/** The request failed on the network (timeout or I/O). */
object TimeoutErrorCause : ErrorCause

/** A scan for chargers ended without finding one. */
object NoDeviceFoundErrorCause : ErrorCause
