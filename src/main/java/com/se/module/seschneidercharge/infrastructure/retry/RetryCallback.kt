/*
 * Wraps the caller's callback so that error responses and failures are retried by cloning the call
 * and enqueueing the clone with this same callback instance. Because one instance handles every
 * attempt, retryCount accumulates across attempts until it reaches maxRetries, and only then is
 * the last result handed to the caller. The latest clone is kept so that cancel can stop it.
 */
package com.se.module.seschneidercharge.infrastructure.retry

import com.se.module.seschneidercharge.helper.TAG
import com.se.module.seschneidercharge.toolkit.log_esetup.SESchneiderLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback with retry handler.
 */
class RetryCallback<T>(
    private val delegated: Callback<T>,
    private val maxRetries: Int
) : Callback<T> {
    /**
     * Counts retries already started. With maxRetries 2, the original call plus two clones gives
     * at most three attempts.
     */
    private var retryCount = 0

    /** The clone that the last retry enqueued, cancelled with the call. */
    @Volatile
    private var retried: Call<T>? = null

    /**
     * Only the latest clone is cancelled here; RetryCall cancels the original call itself.
     */
    fun cancel() {
        retried?.cancel()
    }

    /**
     * A successful response goes straight to the caller and is never retried.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            SESchneiderLog.v(this.TAG, "Call successful, sending response up")
            delegated.onResponse(call, response)
        } else if (retryCount < maxRetries) {
            SESchneiderLog.d(
                this.TAG,
                "Received error response: (status=${response.code()}, retry=$retryCount/$maxRetries)"
            )
            // retry
            retry(call, this)
        } else {
            SESchneiderLog.d(
                this.TAG,
                "No retries left. Received final error response: (status=${response.code()}, retry=$retryCount/$maxRetries)"
            )
            // For example, with maxRetries 2, the third error response arrives with retryCount 2
            // and is passed up as is.
            delegated.onResponse(call, response)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A cancelled call is not retried, so cancelling ends the chain and the failure is passed
        // to the caller.
        if (!call.isCanceled && retryCount < maxRetries) {
            SESchneiderLog.e(
                this.TAG,
                "Request failure: (message=${t.message}, retry=$retryCount/$maxRetries)"
            )
            // retry
            retry(call, this)
        } else {
            SESchneiderLog.e(
                this.TAG,
                "No retries left. Final request failed: (message=${t.message}, retry=$retryCount/$maxRetries)"
            )
            delegated.onFailure(call, t)
        }
    }

    /**
     * A Retrofit Call can be enqueued only once, so every retry runs on a fresh clone.
     */
    private fun retry(call: Call<T>, callback: Callback<T>) {
        // The count is raised before the clone is enqueued, so the next response already sees the
        // new value.
        retryCount++
        // enqueue a fresh copy of the call
        call.clone().also { retried = it }.enqueue(callback)
        // cancel failing call
        call.cancel()
    }
}
