/*
 * Fetches gateway access tokens on a background scope and merges concurrent refreshes, so callers
 * that arrive during a fetch share one request. Construction first saves the configured base URL
 * for ApiGatewayBaseUrlProvider. A refresh takes the mutex and either reuses or starts the shared
 * async fetch. It then awaits that fetch outside the lock, clears the shared reference and invokes
 * the callback with the Result.
 */
package com.se.module.seauth.auth0.services

import android.content.Context
import com.se.module.seauth.auth0.helpers.ApiGatewayPrefStore
import com.se.module.seauth.core.helpers.ApigeeHelper
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.seauth.core.model.apigee.ApigeeToken
import com.se.module.seauth.core.services.SEApigeeTokenService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Default SEApigeeTokenService implementation that fetches Apigee tokens from the configured gateway.
 */
class SEApigeeService(
    val context: Context,
    val apigeeConfig: ApigeeConfig,
    private val dispatcher: CoroutineDispatcher
) : SEApigeeTokenService {

    constructor(context: Context, apigeeConfig: ApigeeConfig) : this(context, apigeeConfig, Dispatchers.IO)
    /**
     * This runs during construction, before scope and lock are initialised, so it may use only
     * context and apigeeConfig.
     */
    init {
        saveBaseApiUrl()
    }

    /**
     * SupervisorJob stops one failed child from cancelling the scope and blocking later refreshes;
     * callbacks run on this dispatcher, which is IO by default.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val lock = Mutex() // safely manages deduplication

    private var inFlight: Deferred<Result<ApigeeToken>>? = null


    // region -------------------------- Private Functions --------------------------

    private fun saveBaseApiUrl() =
        ApiGatewayPrefStore.saveApiGatewayBaseUrl(
            context,
            apigeeConfig.baseApiUrl
        )

    // endregion ------------------------------------------------------------



    override fun refreshApigeeToken(context: Context, callback: (Result<ApigeeToken>) -> Unit) {
        scope.launch {

            // check if a fetch is already in progress
            lock.lock()
            val job = try {
                val current = inFlight
                if (current != null) current
                else {
                    // runCatching wraps both generation and saving, so a thrown error becomes a
                    // failed Result that every waiting caller receives instead of escaping the
                    // coroutine.
                    scope.async {
                        val result = runCatching {
                            val token = ApigeeHelper.generateApigeeAccessToken(apigeeConfig)

                            // persist the token after successful generation
                            ApiGatewayPrefStore.saveApiGatewayToken(context, token)
                            ApigeeToken(token)
                        }
                        result
                    }.also { inFlight = it }
                }
            } finally {
                lock.unlock()
            }

            val result = job.await() // wait for the shared fetch

            // clear cached job after completion
            lock.lock()
            try {
                // This identity check clears only the job this caller awaited, so a newer fetch
                // stored in the meantime stays shared.
                if (inFlight === job) inFlight = null
            } finally {
                lock.unlock()
            }

            // pass result to caller via callback
            callback(result)
        }
    }
}
