package com.se.module.seprosumersolarsystem.nam.util

/** The outcome of a gateway call: a body, no body (204), or an HTTP error with the gateway's message. */
sealed class Resource<out T> {
    data class Success<out T>(val data: T?) : Resource<T>()
    object Empty : Resource<Nothing>()
    data class Error(val code: Int, val message: String) : Resource<Nothing>()
}
