package com.se.module.seschneidercharge.infrastructure.retry

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retry call based on number of  request should be retried
 */
class RetryCall<R>(
    private val delegated: Call<R>,
    private val maxRetries: Int

) : Call<R> by delegated {
    /**
     * The delegate's clone is wrapped so the copy keeps the same retry limit.
     */
    override fun clone(): Call<R> = RetryCall(delegated.clone(), maxRetries)

    /** The callback of the last enqueue, which holds the retry that runs now. */
    @Volatile
    private var retryCallback: RetryCallback<R>? = null

    override fun cancel() {
        delegated.cancel()
        retryCallback?.cancel()
    }

    /**
     * Each enqueue gets a new RetryCallback, so its retry count starts at zero.
     */
    override fun enqueue(callback: Callback<R>) {
        delegated.enqueue(RetryCallback(callback, maxRetries).also { retryCallback = it })
    }

    /**
     * Synchronous execution goes straight to the delegate and never retries. Only enqueue retries.
     */
    override fun execute(): Response<R> = delegated.execute()

    override fun isExecuted(): Boolean = delegated.isExecuted

    override fun isCanceled(): Boolean = delegated.isCanceled

    override fun request(): Request = delegated.request()

    override fun timeout(): Timeout = delegated.timeout()
}
