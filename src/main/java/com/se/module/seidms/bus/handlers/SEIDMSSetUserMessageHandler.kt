/*
 * Forwards a bus message's data to the module's setUserData and returns its outcome to the
 * callback, or an "seError" map when no module instance exists.
 */
package com.se.module.seidms.bus.handlers

import com.se.module.seidms.AuthentModule
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

class SEIDMSSetUserMessageHandler : SEBusRequestHandler {
    override fun handleMessage(
        messageObject: Any?,
        callback: (MutableMap<String, Any?>?) -> Unit
    ) {
        val message = messageObject as SEBusMessage
        val map = AuthentModule.instance
            ?: return callback(mutableMapOf("seError" to SEAuthentModuleException("Module is null")))
        map.setUserData(
            (message.data.toMutableMap() as MutableMap<String, Any>).apply {
                remove("seResponse")
                remove("seMessageFrom")
            }
        ) { valueOrException -> callback(handleSetUserResult(valueOrException)?.toMutableMap()) }
    }

    internal fun handleSetUserResult(result: Result<Any?>): Map<String, Any?>? {
        return if (result.isFailure) {
            mutableMapOf("seError" to result.exceptionOrNull())
        } else {
            // A success value must be a map or null; null reaches the callback as null.
            result.getOrNull() as Map<String, Any?>?
        }
    }
}
