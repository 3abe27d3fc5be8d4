/*
 * Each public entry point differs only in the Android priority it hands to log. log prints the
 * line with Log.println and then publishes one SEBusMessage on SUBJECT, carrying the module and a
 * map of level, tag and message. A subscriber therefore reads the same Log constant that was
 * printed, such as Log.ERROR for logError.
 */
package com.se.module.semodulemanager.bus.message.log

import android.util.Log
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.SEModule

/**
 * Writes a module's log line to the Android log and publishes it on the bus under SUBJECT.
 */
class SEBusLog {
    companion object {
        const val SUBJECT = "semodulemanager.log"

        @JvmStatic
        fun logDebug(tag: String, message: String, module: SEModule?) = log(Log.DEBUG, tag, message, module)

        @JvmStatic
        fun logInfo(tag: String, message: String, module: SEModule?) = log(Log.INFO, tag, message, module)

        @JvmStatic
        fun logError(tag: String, message: String, module: SEModule?) = log(Log.ERROR, tag, message, module)

        private fun log(level: Int, tag: String, message: String, module: SEModule?) {
            Log.println(level, tag, message)
            SEBus.publish(
                SEBusMessage(SUBJECT, module, mapOf("level" to level, "tag" to tag, "message" to message))
            )
        }
    }
}
