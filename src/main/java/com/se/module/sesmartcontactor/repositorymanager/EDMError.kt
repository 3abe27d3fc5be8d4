package com.se.module.sesmartcontactor.repositorymanager

import com.se.edm.stack.tools.EDMConstants.EdmErrors

/**
 * Common model that represent any error for the BLE communication with EDM device
 *
 */
open class EDMError(
    open val code: EdmErrors = EdmErrors.EXCEPTION,
    open val message: String
)
