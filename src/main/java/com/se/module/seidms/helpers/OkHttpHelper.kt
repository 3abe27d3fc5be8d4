package com.se.module.seidms.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.se.module.seidms.exception.ApigeeRequestException
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.apigee.ApigeeApiError
import java.io.IOException
import java.io.Reader
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal object OkHttpHelper {

    val JSON_CONTENT_TYPE = "application/json; charset=utf-8".toMediaType()

    /**
     * One shared client, so every request uses the same connection pool and dispatcher.
     */
    val client = OkHttpClient()

    /**
     * Parse a response from an httpRequest into a Class or Type of class
     * @param response reponse from httpRequest
     * @param typeOfT class type
     * @return  Class object
     */
    fun <T> parseHttpJsonResponse(response: Response, typeOfT: Type? = null): T? {
        // Never throws: a missing body, bad JSON or null typeOfT is logged and yields null.
        // Closing the reader also closes the response body.
        var result: T? = null
        var reader: Reader? = null
        try {
            reader = response.body?.charStream()
            if (reader != null) {
                val gson: Gson = createGsonWithNulls()
                result = gson.fromJson(reader, typeOfT!!)
            } else {
                SEIDMSLog.error("reader is null")
            }
        } catch (e: Exception) {
            SEIDMSLog.error(e.toString())
        } finally {
            reader?.close()
        }
        return result
    }

    /**
     * create a Gson instance with null values serialized
     * @return Gson
     */
    internal fun createGsonWithNulls(): Gson = GsonBuilder()
        .serializeNulls()
        .create()

    /**
     * Sends a GET HTTP request
     * @url  [Type] endpoint to send the request to
     * @queryParameters [Optional] [Type]  query parameters sent in the http request
     */
    fun get(
        url: String,
        isApigee: Boolean = false,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        callback: (Result<Response>) -> Unit,
    ) {
        val requestBuilder = prepareRequestWithQueryParams(url, queryParameters)
        headers?.let { requestBuilder.headers(it) }
        val request = requestBuilder.build()

        SEIDMSLog.debug("GET ${request.url.newBuilder().query(null).build()}")

        createOkHttpRequest(request, isApigee, callback)
    }

    /**
     * Sends a POST HTTP request
     * @url  [Type] endpoint to send the request to
     * @queryParameters [Type] [Optional] query parameters sent in the http request
     * @payload [Type] content body of the request
     */
    fun post(
        url: String,
        isApigee: Boolean = false,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        payload: RequestBody,
        callback: (Result<Response>) -> Unit,
    ) {
        val requestBuilder = prepareRequestWithQueryParams(url, queryParameters)
        requestBuilder.post(payload)
        // headers() replaces every header already on the builder rather than adding to it. The
        // body's content type comes from payload.
        headers?.let { requestBuilder.headers(it) }
        val request = requestBuilder.build()
        SEIDMSLog.verbose("POST ${request.url}")

        createOkHttpRequest(request, isApigee, callback)
    }

    /**
     * Builds and add query Parameters to the request url
     * @url [Type]
     * @queryParameters [Type] [Optional]
     * @return Request Builder
     */
    internal fun prepareRequestWithQueryParams(
        url: String,
        queryParameters: Map<String, String>? = null,
    ): Request.Builder {
        var urlBuilder: HttpUrl.Builder? = null
        // An unparsable URL leaves urlBuilder null, so query parameters are skipped and finalUrl
        // becomes the string "null", which Request.Builder.url rejects with
        // IllegalArgumentException.
        try {
            val parsedUrl = url.toHttpUrl()
            urlBuilder = parsedUrl.newBuilder()
        } catch (e: IllegalArgumentException) {
            // Do nothing
        }

        queryParameters?.forEach {
            // Keys and values are encoded. A key already in the URL is added again, not replaced.
            urlBuilder?.addQueryParameter(it.key, it.value)
        }
        val finalUrl = urlBuilder?.build().toString()
        return Request.Builder().url(finalUrl)
    }

    /**
     * Sends a Put HTTP request
     * @url [Type] endpoint to send the request to
     * @queryParameters [Type] [Optional] query parameters sent in the http request
     * @payload [Type] content body of the request
     */
    fun put(
        url: String,
        isApigee: Boolean = false,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        payload: RequestBody,
        callback: (Result<Response>) -> Unit,
    ) {
        val requestBuilder = prepareRequestWithQueryParams(url, queryParameters)
        requestBuilder.put(payload)
        headers?.let { requestBuilder.headers(it) }

        val request = requestBuilder.build()
        SEIDMSLog.debug("PUT ${request.url}")

        createOkHttpRequest(request, isApigee, callback)
    }

    /**
     * Builds and execute an http request
     * @request a http request
     */
    internal fun createOkHttpRequest(
        request: Request,
        isApigee: Boolean = false,
        callback: (Result<Response>) -> Unit,
    ) {
        // Asynchronous: callback runs on an OkHttp worker thread, never the caller's. A success
        // passes the response still open; the callback then owns closing it.
        client.newCall(request).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback(Result.failure(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    SEIDMSLog.verbose("Response code ${response.code}")
                    when {
                        // 3xx responses count as success and reach the caller.
                        response.isSuccessful || response.isRedirect -> callback(Result.success(response))

                        // If the error body cannot be parsed, errorResponse is null and the
                        // message is the string "null".
                        isApigee -> {
                            val errorResponse =
                                parseHttpJsonResponse<ApigeeApiError>(response, ApigeeApiError::class.java)
                            val errorMessage = errorResponse.toString()
                            callback(Result.failure(ApigeeRequestException(errorMessage, errorResponse)))
                        }

                        else -> response.use { callback(Result.failure(SEAuthentModuleException(it.toString()))) }
                    }
                }
            },
        )
    }

    /**
     * serializeNulls keeps null values as keys, e.g. mapOf("a" to null) becomes {"a":null}, not
     * {}.
     */
    fun mapToRequestBody(payload: Map<String, Any?>): RequestBody {
        val json = createGsonWithNulls().toJson(payload)
        return json.toRequestBody(JSON_CONTENT_TYPE)
    }
}
