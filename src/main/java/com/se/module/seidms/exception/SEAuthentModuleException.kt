/*
 * Base exception of this module; it passes the fixed module name seidms to SEModuleException.
 */
package com.se.module.seidms.exception

import com.se.module.exception.SEModuleException

open class SEAuthentModuleException(message: String, cause: Throwable? = null) :
    SEModuleException(message, "seidms", cause)
