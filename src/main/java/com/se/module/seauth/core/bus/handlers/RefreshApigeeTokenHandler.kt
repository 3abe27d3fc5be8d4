/*
 * Answers a bus request for a new Apigee token. Once the auth module is known to be active, SEAuth
 * refreshes the token with the module's application context. The callback then gets either a
 * handleError reply or a map with the access token under "apigeetoken".
 */
package com.se.module.seauth.core.bus.handlers

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.model.apigee.ApigeeToken
import com.se.module.semodulemanager.bus.message.SEBusMessage

class RefreshApigeeTokenHandler : AbstractAuthRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Any?) -> Unit) {
        // Any other message type fails this cast, and the message content is not read.
        message as SEBusMessage
        val authModule = SEAuthModule.instance
        if (authModule == null) {
            callback(handleError("Module is null or not initialized. The module must be activated before use."))
            return
        }
        val appContext = authModule.appContext
        SEAuth.refreshApigeeToken(appContext) { result ->
            result.exceptionOrNull()?.let {
                callback(handleError(it as Exception))
            } ?: run {
                result.getOrNull()?.let { apigeeToken ->
                    val resultToken: ApigeeToken = apigeeToken
                    callback(mapOf("apigeetoken" to resultToken.accessToken))
                }
            }
        }
    }
}
