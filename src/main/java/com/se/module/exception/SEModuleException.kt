package com.se.module.exception

/**
 * Failure raised by a module; moduleName tells which one. Travels in bus replies under "seError".
 */
open class SEModuleException(
    message: String,
    val moduleName: String,
    cause: Throwable? = null
) : Exception(message, cause)
