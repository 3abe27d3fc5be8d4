/*
 * Signals a failed Apigee request and carries its parsed error body, or null.
 */
package com.se.module.seidms.exception

import com.se.module.seidms.model.apigee.ApigeeApiError

internal open class ApigeeRequestException(
    message: String,
    val payload: ApigeeApiError?,
    cause: Throwable? = null,
) : SEAuthentModuleException(message, cause)
