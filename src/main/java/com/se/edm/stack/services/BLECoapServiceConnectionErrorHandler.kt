/*
 * A coroutine exception handler with an empty body; on connectionJob's scope it absorbs uncaught
 * throwables instead of passing them to the thread's default handler.
 */
package com.se.edm.stack.services

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BLECoapServiceConnectionErrorHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
    }
}
