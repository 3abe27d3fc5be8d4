/*
 * Checks that a Retrofit call built with RetryCallAdapter.Factory can still be cancelled once its
 * retry is in flight. MockWebServer answers the first request with 500 and holds back the headers
 * of the second for two seconds. The test waits until both requests have reached the server, then
 * cancels, and expects the enqueued callback to report the cancel as a failure.
 */
package com.se.module.seschneidercharge

import com.se.module.seschneidercharge.infrastructure.retry.RetryCallAdapter
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The charger's calls are retried on an error, as Client builds them; a cancel stops the retry too. */
@RunWith(RobolectricTestRunner::class)
class RetryCallTest {
    private val charger = MockWebServer()

    interface ChargerSettings {
        @GET("settings/pin")
        fun pin(): Call<ResponseBody>
    }

    @After
    fun stop() = charger.shutdown()

    @Test
    fun cancellingAfterARetryStartedCancelsTheRetry() {
        // The 500 makes the adapter send a second request, and the two-second header delay keeps
        // that retry open long enough for the cancel below to reach it.
        charger.enqueue(MockResponse().setResponseCode(500))
        charger.enqueue(MockResponse().setBody("1234").setHeadersDelay(2, TimeUnit.SECONDS))
        val call = Retrofit.Builder().baseUrl(charger.url("/")).addCallAdapterFactory(RetryCallAdapter.Factory()).build()
            .create(ChargerSettings::class.java).pin()
        val outcome = CompletableFuture<String>()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) { outcome.complete("response ${response.code()}") }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) { outcome.complete("failure ${t.message}") }
        })
        // Both requests are taken before cancel is called, so the cancel lands on the retry and
        // not on the first attempt.
        charger.takeRequest(5, TimeUnit.SECONDS)
        charger.takeRequest(5, TimeUnit.SECONDS)
        call.cancel()
        // The callback must report the cancel's failure message. If the delayed retry's 200 is
        // reported instead, or if no callback fires within five seconds, the test fails.
        assertEquals("failure Canceled", outcome.get(5, TimeUnit.SECONDS))
    }
}
