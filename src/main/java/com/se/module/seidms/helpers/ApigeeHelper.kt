package com.se.module.seidms.helpers

import com.se.module.seidms.exception.ApigeeRequestException
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.apigee.ApigeeApiError
import com.se.module.seidms.model.apigee.ApigeeConfig
import com.se.module.seidms.model.apigee.ApigeeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.io.IOException
import java.io.Reader
import java.nio.charset.StandardCharsets
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ApigeeHelper {
    private const val AUTHORIZATION_HEADER = "Authorization"
    private const val X_IDMS_AUTHORIZATION_HEADER = "X-CIAM-Authorization"

    /**
     * Requests an Apigee access token via the Client Credentials grant and returns it.
     *
     * The request is enqueued on the network asynchronously and the call is suspended until a
     * response is received or an error occurs.
     *
     * @param apigeeConfig The [ApigeeConfig] holding the API key/secret and base URL.
     * @return The Apigee access token on success.
     * @throws SEAuthentModuleException If the token could not be retrieved or parsed.
     */
    suspend fun generateApigeeAccessToken(apigeeConfig: ApigeeConfig): String =
        suspendCoroutine { cont ->
            // Form-encoded body with grant_type=client_credentials
            val formBody = FormBody.Builder().add("grant_type", "client_credentials").build()
            val request = Request.Builder()
                .url(apigeeConfig.baseApiUrl + "/token")
                .post(formBody)
                .build()

            val clientBuilder = OkHttpClient().newBuilder()
            // The interceptor is registered only on the builder used for this call.
            clientBuilder.addInterceptor(ApigeeAuthInterceptor(apigeeConfig.apiKey, apigeeConfig.apiSecret))
            val call: Call = clientBuilder.build().newCall(request)
            // Every path below resumes the continuation exactly once; a second resume would throw
            // IllegalStateException.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(
                        SEAuthentModuleException("Apigee token request failed", e)
                    )
                }
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Declared outside try so finally can close it even when parsing throws.
                        var reader: Reader? = null
                        val tokenResponse: ApigeeToken? = try {
                            reader = response.body?.charStream()
                            if (reader != null) {
                                OkHttpHelper.createGsonWithNulls().fromJson(reader, ApigeeToken::class.java)
                            } else {
                                SEIDMSLog.error("reader is null")
                                null
                            }
                        } catch (e: Exception) {
                            SEIDMSLog.error(e.toString())
                            null
                        } finally {
                            reader?.close()
                        }
                        val accessToken = tokenResponse?.accessToken
                        // An empty string is rejected as well as null, for example
                        // {"access_token":""} resumes with an exception.
                        if (accessToken.isNullOrEmpty()) {
                            cont.resumeWithException(
                                SEAuthentModuleException(
                                    "Apigee token request was successful but access_token is null or empty"
                                )
                            )
                        } else {
                            cont.resume(accessToken)
                        }
                    } else {
                        // The error body is parsed on a best-effort basis; a null result still
                        // produces ApigeeRequestException.
                        var reader: Reader? = null
                        val error: ApigeeApiError? = try {
                            reader = response.body?.charStream()
                            if (reader != null) {
                                OkHttpHelper.createGsonWithNulls().fromJson(reader, ApigeeApiError::class.java)
                            } else {
                                SEIDMSLog.error("reader is null")
                                null
                            }
                        } catch (e: Exception) {
                            SEIDMSLog.error(e.toString())
                            null
                        } finally {
                            reader?.close()
                        }
                        // No cause is attached; the parsed payload, possibly null, is the only
                        // detail carried.
                        cont.resumeWithException(
                            ApigeeRequestException("Apigee token request failed", error)
                        )
                    }
                }
            })
        }

    /**
     * Builds CIAM authentication headers from an Apigee access token and an IDMS access token.
     *
     * @param apigeeAccessToken Access token required for a valid Apigee API call.
     * @param idmsAccessToken Access token required for a valid CIAM API call.
     * @return A [Headers] to be attached to an API request.
     */
    fun buildApigeeCiamHeaders(apigeeAccessToken: String, idmsAccessToken: String): Headers {
        val headersBuilder = Headers.Builder()
        headersBuilder.add(AUTHORIZATION_HEADER, "Bearer $apigeeAccessToken")
        // The IDMS token is sent as-is, without the Bearer prefix used on Authorization.
        headersBuilder.add(X_IDMS_AUTHORIZATION_HEADER, idmsAccessToken)
        return headersBuilder.build()
    }

    /**
     * Sets the Authorization header of each request to the credentials built from the client id
     * and client secret.
     */
    class ApigeeAuthInterceptor(clientId: String, clientSecret: String) : Interceptor {
        /**
         * Computed once with ISO_8859_1 at construction and reused for every request through this
         * interceptor.
         */
        private val credentials = Credentials.basic(clientId, clientSecret, StandardCharsets.ISO_8859_1)

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // The request is rebuilt with its Authorization header replaced by the credentials.
            return chain.proceed(originalRequest.newBuilder().header(AUTHORIZATION_HEADER, credentials).build())
        }
    }
}
