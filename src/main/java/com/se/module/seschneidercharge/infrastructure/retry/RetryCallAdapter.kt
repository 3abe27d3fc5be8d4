/*
 * Adds retry to Retrofit calls. The Factory reads a Retry annotation on the service method, using
 * 2 retries when there is none, and asks Retrofit for the next adapter in the chain. When the
 * retry count is positive, it wraps that adapter so that every Call is wrapped in RetryCall before
 * it is handed on. A count of zero or less returns the next adapter unchanged.
 */
package com.se.module.seschneidercharge.infrastructure.retry

import com.se.module.seschneidercharge.helper.TAG
import com.se.module.seschneidercharge.toolkit.log_esetup.SESchneiderLog
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * A Retrofit call adapter that adds retry logic based on [Retry] annotation.
 */
class RetryCallAdapter<R, T>(
    private val delegated: CallAdapter<R, T>,
    private val maxRetries: Int
) : CallAdapter<R, T> by delegated {
    override fun adapt(call: Call<R>): T {
        val retryCall = when {
            // The Factory only builds this adapter with a positive count, but adapt checks again,
            // so a count of zero or less passes the raw call through.
            maxRetries > 0 -> RetryCall(call, maxRetries)
            else -> call
        }
        return delegated.adapt(retryCall)
    }

    class Factory : CallAdapter.Factory() {
        /**
         * Hook for [Factory]
         */
        override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            // check annotations
            val annotation = annotations.getRetryOrNull()
            // For example, @Retry(maxRetries = 0) yields 0, and a method without the annotation
            // yields 2.
            val maxRetries = if (annotation != null) {
                annotation.maxRetries
            } else {
                2
            }
            // obtain next [CallAdapter]
            var delegated = retrofit.nextCallAdapter(this, returnType, annotations)
            // Only positive counts wrap the adapter, so retry logic is added only where at least
            // one retry is allowed.
            delegated = if (maxRetries > 0) {
                SESchneiderLog.v(this.TAG, "Starting a CallAdapter with $maxRetries retries.")
                RetryCallAdapter(delegated, maxRetries)
            } else {
                SESchneiderLog.v(this.TAG, "Starting a default CallAdapter. Should not retry.")
                delegated
            }
            return delegated
        }
    }

    /**
     * The response type is forwarded unchanged, so Retrofit converts the body exactly as the
     * wrapped adapter expects.
     */
    override fun responseType(): Type = delegated.responseType()
}
