/*
 * Handles a bus request to show profile completion. It needs the module context to be an Activity,
 * calls showUserProfileCompletion with it, and turns the token result into a callback map.
 */
package com.se.module.seidms.bus.handlers

import android.app.Activity

import com.se.module.seidms.AuthentModule
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

class SEIDMShowProfileCompletionMessageHandler : SEBusRequestHandler {
    override fun handleMessage(
        messageObject: Any?,
        callback: (MutableMap<String, Any?>?) -> Unit
    ) {
        (messageObject as SEBusMessage)
        val map = AuthentModule.instance
        val remoteModuleActivity = map?.context
        // A missing module or a non-Activity context ends here with an "seError" map, and no UI is
        // shown.
        val context = if (remoteModuleActivity is Activity) {
            remoteModuleActivity
        } else {
            return callback(
                mutableMapOf("seError" to (SEAuthentModuleException(
                    "Module context not found or not an activity"
                )))
            )
        }

        map.showUserProfileCompletion(context) { result ->
            callback(handleResponse(result))
        }
    }

    /**
     * Success gives the three token entries, all null when the token is null; failure gives only
     * "seError".
     */
    internal fun handleResponse(result: Result<SSOAuthStateToken?>): MutableMap<String, Any?> {
        return if (!result.isFailure) {
            val authStateToken = result.getOrNull()
            mutableMapOf(
                "accessToken" to authStateToken?.accessToken,
                "refreshToken" to authStateToken?.refreshToken,
                "idToken" to authStateToken?.idToken
            )
        } else {
            mutableMapOf("seError" to result.exceptionOrNull())
        }
    }
}
