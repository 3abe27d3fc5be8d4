package com.se.module.seconsent.exceptions

import com.se.module.exception.SEModuleException

/** A failure of a consent operation. */
open class SEConsentException(message: String, cause: Throwable? = null) :
    SEModuleException(message, "seconsent", cause)
