/*
 * Sends asynchronous HTTP GET and POST requests through one OkHttp client, attaching the same
 * header set to each request. Each method builds a Request, applies the stored headers, enqueues
 * the call so the outcome is delivered to the supplied Callback on OkHttp's thread, and returns
 * the Call so the caller can cancel it.
 */
package com.se.module.seconsent.helpers

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OkHttpRequest(client: OkHttpClient, headers: Headers) {
    private var client: OkHttpClient = OkHttpClient()
    private var headers: Headers? = null

    /**
     * Overwrites the field defaults with the constructor arguments before any request method can
     * run.
     */
    init {
        this.client = client
        this.headers = headers
    }

    operator fun get(
        url: String,
        queryParameters: Map<String, String>,
        callback: Callback
    ): Call {
        // An unparsable URL leaves the builder null and the request URL becomes "null"
        val httpUrl = url.toHttpUrlOrNull()?.newBuilder()
        // Values are percent-encoded by addQueryParameter; when the URL failed to parse, every
        // pair is skipped.
        for ((key, value) in queryParameters) {
            httpUrl?.addQueryParameter(key, value)
        }
        val urlWithQuery = httpUrl?.build().toString()
        val request = Request.Builder().url(urlWithQuery)
        if (headers != null)
            request.headers(headers!!)
        val call = client.newCall(request.build())
        call.enqueue(callback)
        return call
    }

    operator fun get(url: String, callback: Callback): Call {
        val request = Request.Builder().url(url)
        if (headers != null)
            request.headers(headers!!)
        val call = client.newCall(request.build())
        call.enqueue(callback)
        return call
    }

    fun post(url: String, json: String, callback: Callback): Call {
        // The body's media type becomes the Content-Type header, so replacing headers below does
        // not drop it.
        val requestBody = json.toRequestBody(JSON)
        val request = Request.Builder().url(url)
        request.post(requestBody)
        if (headers != null)
            request.headers(headers!!)
        val call = client.newCall(request.build())
        call.enqueue(callback)
        return call
    }

    companion object {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    }

}
