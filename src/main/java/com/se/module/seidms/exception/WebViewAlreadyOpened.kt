/*
 * Plain module exception with a caller-given message and optional cause.
 */
package com.se.module.seidms.exception

class WebViewAlreadyOpened(message: String, cause: Throwable? = null) :
    SEAuthentModuleException(message, cause)
