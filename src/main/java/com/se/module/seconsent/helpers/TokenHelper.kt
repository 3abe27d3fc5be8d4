package com.se.module.seconsent.helpers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.se.module.exception.SEModuleException
import com.se.module.seconsent.ConsentConfig
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.exceptions.SEConsentException
import com.se.module.seconsent.models.response.CollectionPointToken
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A helper for API Token retrieving operations.
 */
internal object TokenHelper {

    private const val TAG = "TokenHelper"
    /**
     * Requests an API token with state=ACTIVE, authorised by the configured apikey and the current
     * access token. A status of 400 or above goes to onFailureCallback. Otherwise the body is
     * parsed as CollectionPointToken.
     */
    internal fun generateAPIToken(
        config: ConsentConfig,
        onSuccessCallback: (token: String) -> Unit,
        onFailureCallback: (e: Throwable) -> Unit
    ) {
        val client = OkHttpClient().newBuilder().build()
        val headers = Headers.Builder()
            .add("apikey", config.apiKey)
            .add("X-BFO-Authorization", SEConsentModule.accessToken.toString())
            .build()

        val okRequest: OkHttpRequest = OkHttpRequest(client, headers)
        val queryParameters = mapOf("state" to "ACTIVE")

        okRequest.get(url = config.getTokenURL,
            queryParameters = queryParameters,
            object : Callback {
                override fun onFailure(call: Call, e: java.io.IOException) {
                    SEBusLog.logError(TAG, "generateAPIToken error: $e", SEConsentModule.instance)
                    onFailureCallback(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    ResponseHelper.validateResponse(response) {
                        if (it.isFailure) {
                            response.close()
                            it.exceptionOrNull()?.let { error -> onFailureCallback(error) }
                        }
                        if (it.isSuccess) {
                            val json = response.body?.charStream()
                            try {
                                if (json != null) {
                                    val jResponse = Gson().fromJson(
                                        json, CollectionPointToken::class.java
                                    )
                                    onSuccessCallback(jResponse.token)
                                } else {
                                    onFailureCallback(SEConsentException("CollectionPointToken Response is empty."))
                                }
                            } catch (e: JsonParseException) {
                                SEBusLog.logError(TAG, "generateAPIToken json error: $e", SEConsentModule.instance)
                                onFailureCallback(e)
                            } catch (e: JSONException) {
                                SEBusLog.logError(TAG, "generateAPIToken json error: $e", SEConsentModule.instance)
                                onFailureCallback(e)
                            } finally {
                                // Closes the body stream whether parsing succeeded, failed or
                                // found no body.
                                json?.close()
                            }
                        }
                    }
                }
            })
    } //generateAPIToken

    /**
     * A helper for retrieving the access token from persistent data storage.
     * @param context The context to use
     * @param fixedAccessToken The access token to use instead of the stored one, if not empty.
     * @return The stored access token.
     */
    internal fun getAccessToken(context: Context, fixedAccessToken: String?): String? {
        // An empty fixed token counts as absent, so the stored token is used.
        if (fixedAccessToken.isNullOrEmpty()) {
            return SEPersistentData.getString(
                context,
                "ciam_userprofile_preferences",
                "accessToken",
                null
            )
        }
        return fixedAccessToken
    }

    /**
     * A helper for retrieving the API Token. This call is synchronous, blocks the thread,
     * and is intended to be called on a background thread. Should not be called on the Main/UI thread.
     * @param config The consent configuration.
     * @return The API token.
     */
    fun getToken(config: ConsentConfig): String {
        return runBlocking {
            var token = ""
            var error: SEModuleException? = null
            // Blocks this thread until either callback counts down once.
            val latch = CountDownLatch(1)
            SEBusLog.logDebug(TAG, "getToken started", SEConsentModule.instance)
            generateAPIToken(config, onSuccessCallback = {
                token = it
                latch.countDown()
            }, onFailureCallback = {
                error = SEConsentException("Unable to get API Token. Please check Configuration.", it)
                latch.countDown()
            })
            // Waits at most 10 seconds. A timeout gives false, which is only logged, and leaves
            // token empty so the check below throws.
            val result = latch.await(10, TimeUnit.SECONDS)
            SEBusLog.logDebug(
                TAG,
                "getToken => generateAPIToken complete. latch await result: $result",
                SEConsentModule.instance
            )
            // A reported failure wins over the empty-token check and keeps the original error as
            // its cause.
            error?.let {
                throw it
            }
            // This also rejects a response that parsed but carried an empty token.
            if (token.isEmpty()) {
                throw SEConsentException("Token is empty. Possible reason : a timeout occurred during getToken call")
            }
            token
        }
    }

    /**
     * Checks whether the current user is a guest, i.e. has no access token.
     * @return true if Guest user, false otherwise
     */
    internal fun isGuestUser() : Boolean {
        // A null or empty access token means a guest user.
        return SEConsentModule.accessToken.isNullOrEmpty()
    }
}
