/*
 * Answers a bus request for fresh tokens. When the message data has "activity" set to true, it
 * starts EmptyActivity with an AuthResultReceiver and converts the returned bundle. Otherwise it
 * calls refreshToken on the module directly. Either way the callback gets a map holding either a
 * single "seError" entry or the accessToken, refreshToken and idToken entries.
 */
package com.se.module.seidms.bus.handlers

import android.content.Intent

import com.se.module.seidms.AuthentModule
import com.se.module.seidms.activities.AuthResultReceiver
import com.se.module.seidms.activities.EmptyActivity
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

class SEIDMSRefreshTokenMessageHandler : SEBusRequestHandler {
    override fun handleMessage(
        messageObject: Any?,
        callback: (MutableMap<String, Any?>?) -> Unit
    ) {
        // A missing or false "activity" value selects the direct path. The message must be an
        // SEBusMessage and the value a Boolean or null, or the casts throw.
        val hasActivity = (messageObject as SEBusMessage).data["activity"] as Boolean? == true
        if (hasActivity) {
            SEIDMSLog.debug("[SEIDMSRefreshTokenMessageHandler] handleMessage with activity")
            val intent = Intent(
                AuthentModule.instance?.context,
                EmptyActivity::class.java
            ).apply {
                putExtra(
                    EmptyActivity.RESULT_RECEIVER_EXTRA,
                    AuthResultReceiver { bundle ->
                        val map: MutableMap<String, Any?> = if (bundle != null && bundle.containsKey("seError")) {
                            mutableMapOf("seError" to bundle.getSerializable("seError"))
                        } else {
                            mutableMapOf(
                                "accessToken" to bundle?.getString("accessToken"),
                                "refreshToken" to bundle?.getString("refreshToken"),
                                "idToken" to bundle?.getString("idToken")
                            )
                        }
                        callback(map)
                    }
                )
            }
            // The activity is started from the module's context, and the callback runs only once
            // EmptyActivity sends its result.
            AuthentModule.instance?.context?.startActivity(intent)
        } else {
            SEIDMSLog.debug("[SEIDMSRefreshTokenMessageHandler] handleMessage without activity")
            AuthentModule.instance?.refreshToken { result ->
                val map: MutableMap<String, Any?> = if (!result.isFailure) {
                    val authStateToken = result.getOrNull()
                    mutableMapOf(
                        "accessToken" to authStateToken?.accessToken,
                        "refreshToken" to authStateToken?.refreshToken,
                        "idToken" to authStateToken?.idToken
                    )
                } else {
                    // The exception carried by the result is reported; this fixed exception is
                    // only used when the result carries none.
                    mutableMapOf("seError" to (result.exceptionOrNull() ?: SEAuthentModuleException("Module context not found or not an activity")))
                }
                callback(map)
            }
        }
    }
}
