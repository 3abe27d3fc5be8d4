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
import java.util.Collections
import p1.a1_2
import xe.d_2
import xe.e
import xe.n
import xe.o_2
import xe.p_2
import xe.q_2
import xe.t
import xe.u_2
import xe.x_2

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
            val encodedNames = ArrayList<String>()
            val encodedValues = ArrayList<String>()
            val urlCompanion = p_2.k
            encodedNames.add(
                p_2.b_2.a(
                    urlCompanion, "grant_type", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~",
                    false, false, true, false, null, 91
                )
            )
            encodedValues.add(
                p_2.b_2.a(
                    urlCompanion, "client_credentials", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~",
                    false, false, true, false, null, 91
                )
            )
            val formBody = n(encodedNames, encodedValues)
            val request = u_2.a_2()
                .m(apigeeConfig.baseApiUrl + "/token")
                .i(formBody)
                .b()

            val clientBuilder = t().b()
            // The interceptor is registered only on the builder used for this call.
            clientBuilder.a(ApigeeAuthInterceptor(apigeeConfig.apiKey, apigeeConfig.apiSecret))
            val call: d_2 = t(clientBuilder).newCall(request)
            // Every path below resumes the continuation exactly once; a second resume would throw
            // IllegalStateException.
            call.enqueue(object : e {
                override fun onFailure(call: d_2, e: IOException) {
                    cont.resumeWithException(
                        SEAuthentModuleException("Apigee token request failed", e)
                    )
                }
                override fun onResponse(call: d_2, response: x_2) {
                    if (response.l()) {
                        // Declared outside try so finally can close it even when parsing throws.
                        var reader: Reader? = null
                        val tokenResponse: ApigeeToken? = try {
                            reader = response.x?.charStream()
                            if (reader != null) {
                                OkHttpHelper.createGsonWithNulls().d(reader, ApigeeToken::class.java)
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
                            reader = response.x?.charStream()
                            if (reader != null) {
                                OkHttpHelper.createGsonWithNulls().d(reader, ApigeeApiError::class.java)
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
     * @return A [o_2] to be attached to an API request.
     */
    fun buildApigeeCiamHeaders(apigeeAccessToken: String, idmsAccessToken: String): o_2 {
        val headersBuilder = o_2.a_2()
        headersBuilder.a(AUTHORIZATION_HEADER, "Bearer $apigeeAccessToken")
        // The IDMS token is sent as-is, without the Bearer prefix used on Authorization.
        headersBuilder.a(X_IDMS_AUTHORIZATION_HEADER, idmsAccessToken)
        return headersBuilder.c()
    }

    /**
     * Sets the Authorization header of each request to the credentials built from the client id
     * and client secret.
     */
    class ApigeeAuthInterceptor(clientId: String, clientSecret: String) : q_2 {
        /**
         * Computed once with ISO_8859_1 at construction and reused for every request through this
         * interceptor.
         */
        private val credentials = a1_2.c(clientId, clientSecret, StandardCharsets.ISO_8859_1)

        override fun intercept(chain: q_2.a_2): x_2 {
            val originalRequest = chain.request()
            // Rebuild the request with the Authorization header replaced
            val url = originalRequest.a
            val method = originalRequest.b
            val body = originalRequest.d
            // toMutableMap copies, so the rebuilt request never shares a mutable tag map with the
            // original.
            val tags = if (originalRequest.e.isEmpty()) mutableMapOf() else originalRequest.e.toMutableMap()
            val headersBuilder = originalRequest.c.m()
            o_2.s.a(AUTHORIZATION_HEADER)
            o_2.s.b(credentials, AUTHORIZATION_HEADER)
            headersBuilder.d(AUTHORIZATION_HEADER)
            headersBuilder.b(AUTHORIZATION_HEADER, credentials)
            // Fails with IllegalStateException "url == null" before any request is built.
            checkNotNull(url) { "url == null" }
            val headers = headersBuilder.c()
            // Empty tags become emptyMap; otherwise an unmodifiable LinkedHashMap copy that keeps
            // insertion order.
            val immutableTags =
                if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
            // The rebuilt request keeps the original url, method and body; only the headers are
            // rebuilt.
            return chain.c(u_2(url, method, headers, body, immutableTags))
        }
    }
}
