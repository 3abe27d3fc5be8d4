package com.se.module.semodulemanager.bus.message.handlers

/**
 * Receives the messages published on a subject. The message is an SEBusMessage.
 */
fun interface SEBusMessageHandler {
    fun handleMessage(message: Any?)
}
