package com.se.module.semodulemanager.bus.message.analytics

import android.os.Bundle
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.SEModule

/**
 * Publishes a module's analytics event on the bus under SUBJECT, for the analytics module to
 * record. A class with a companion: Java callers use SEBusAnalytics.Companion.logEvent.
 */
class SEBusAnalytics {
    companion object {
        const val SUBJECT = "semodulemanager.analytics"

        @JvmStatic
        fun logEvent(moduleName: String, event: String, data: Bundle, module: SEModule?) {
            SEBus.publish(
                SEBusMessage(SUBJECT, module, mapOf("moduleName" to moduleName, "event" to event, "data" to data))
            )
        }
    }
}
