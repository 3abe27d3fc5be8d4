package com.se.module.seauth.core.bus.handlers

import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

/**
 * Base of the auth module's bus request handlers. A failure answers as a map holding an
 * SEModuleException under "seError".
 */
abstract class AbstractAuthRequestHandler {

    abstract fun handleMessage(message: Any?, callback: (Any?) -> Unit)

    fun handleError(message: String): Any? = handleError(SEModuleException(message, "seauth"))

    fun handleError(exception: Exception): Any? =
        mapOf("seError" to (exception as? SEModuleException ?: SEModuleException(exception.message ?: "", "seauth", exception)))

    /** A web page flow's result: its value under "result", or the failure. */
    fun handleWebProfilePageResult(result: Result<*>): Any? =
        result.fold({ mapOf("result" to it) }, { handleError(it as? Exception ?: Exception(it)) })

    /** The handler as the bus takes it: a map answer goes back as the reply's data. */
    fun asRequestHandler() = SEBusRequestHandler { message, callback ->
        handleMessage(message) { answer -> callback((answer as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value }?.toMutableMap()) }
    }
}
