package com.se.module.semodulemanager.bus.message.handlers

/**
 * Answers a request sent on a subject. The message is an SEBusMessage; the map given to the
 * callback goes back to the requester as the data of the reply ("seError" holds a failure).
 */
fun interface SEBusRequestHandler {
    fun handleMessage(messageObject: Any?, callback: (MutableMap<String, Any?>?) -> Unit)
}
