/*
 * Starts a session transfer from the activity, URL and target client ID carried in a bus message,
 * and returns SEAuth's result, mapped by handleWebProfilePageResult, through the callback.
 */
package com.se.module.seauth.core.bus.handlers

import android.app.Activity
import com.se.module.seauth.core.SEAuth
import com.se.module.semodulemanager.bus.message.SEBusMessage

class SessionTransferMessageHandler : AbstractAuthRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Any?) -> Unit) {
        message as SEBusMessage

        val activity = message.data["activity"] as? Activity
        val url = message.data["url"] as? String
        val targetClientId = message.data["targetClientId"] as? String

        // The safe casts turn absent or wrongly typed values into null, so both cases get this
        // error.
        if (activity == null || url == null || targetClientId == null) {
            callback(handleError("Missing parameter: activity, url or targetClientId"))
            return
        }

        SEAuth.sessionTransfer(activity, url, targetClientId) { result -> callback(handleWebProfilePageResult(result)) }
    }
}
