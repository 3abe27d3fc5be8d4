package com.se.module.sesmartcontactor.repositorymanager

import com.se.edm.stack.tools.EDMConstants.EdmErrors

/**
 * Model for an error from the Cloud
 */
class CloudError(
    code: EdmErrors = EdmErrors.EXCEPTION,
    message: String,
    val errCode: String? = null,
    val correlationId: String? = null
) : EDMError(code, message)
