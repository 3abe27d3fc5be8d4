@file:JvmName("RetryCallAdapterKt")

package com.se.module.seschneidercharge.infrastructure.retry

/**
 * Fetches a [Retry] annotation, if available. Otherwise null.
 * */
internal fun Array<out Annotation>.getRetryOrNull(): Retry? =
    filterIsInstance<Retry>().firstOrNull()
