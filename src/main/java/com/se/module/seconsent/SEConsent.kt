package com.se.module.seconsent

import android.content.Context
import android.os.Handler
import com.se.module.seconsent.exceptions.SEConsentException
import com.se.module.seconsent.helpers.OkHttpRequest
import com.se.module.seconsent.helpers.ResponseHelper
import com.se.module.seconsent.helpers.TokenHelper
import com.se.module.seconsent.helpers.UserIDManagementHelper
import com.se.module.seconsent.models.ConsentStatus
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

/**
 * Entry points of the consent module: who the consents are for, under which configuration, and
 * their refresh with the consent server.
 */
object SEConsent {

    /** Language of the purpose texts. */
    var language: String = Locale.getDefault().language

    @Volatile
    private var userId: String? = null

    private val worker = Executors.newSingleThreadExecutor()

    /** The user the consents are for; null takes the stored identity or guest id. */
    fun setUserId(userId: String?, context: Context) {
        this.userId = userId
    }

    fun setActiveConfigName(context: Context, configName: String) {
        SEConsentModule.instance?.activeConfigName = configName
    }

    /**
     * Gets a collection point token for the active configuration (sent with the stored access
     * token, none for a guest) and the purposes of its preference center, then posts the user's
     * consent receipt with both. The callback runs on handler's thread.
     */
    fun refreshConsent(context: Context, handler: Handler, callback: (Result<ConsentStatus>) -> Unit) {
        val answer = { result: Result<ConsentStatus> -> handler.post { callback(result) } }
        val module = SEConsentModule.instance
        val configName = module?.activeConfigName
        val config = configName?.let { module.configs[it] }
        if (module == null || config == null) {
            answer(Result.failure(SEConsentException("No consent configuration named $configName")))
            return
        }
        worker.execute {
            try {
                SEConsentModule.accessToken = TokenHelper.getAccessToken(context, null)
                val identifier = UserIDManagementHelper.getValidUserId(userId, context)
                val apiToken = config.apiToken
                val request = OkHttpRequest(OkHttpClient(), Headers.Builder().add("apikey", config.apiKey).build())
                request.get(config.preferenceURL, answerBody(answer) { preferences ->
                    val receipt = JSONObject().put("identifier", identifier).put("requestInformation", apiToken)
                        .put("purposes", JSONObject(preferences).getJSONArray("purposes"))
                    request.post(config.collectionPointsUrl, receipt.toString(), answerBody(answer) { body ->
                        answer(Result.success(ConsentStatus(identifier, configName, !TokenHelper.isGuestUser(), body)))
                    })
                })
            } catch (e: Exception) {
                answer(Result.failure(e))
            }
        }
    }

    /** Hands a valid response's body to onBody; a failed call or response, or onBody's failure, goes to answer. */
    private fun answerBody(answer: (Result<ConsentStatus>) -> Any, onBody: (String) -> Unit) = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            answer(Result.failure(SEConsentException("Consent server call failed", e)))
        }

        override fun onResponse(call: Call, response: Response) {
            ResponseHelper.validateResponse(response) { valid ->
                valid.mapCatching { onBody(response.body?.string().orEmpty()) }.onFailure { response.close(); answer(Result.failure(it)) }
            }
        }
    }
}
