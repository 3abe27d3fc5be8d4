package com.se.module.seconsent.exceptions

/**
 * An exception that indicates an invalid cIAM identity type was found during a consent operation.
 *
 * @constructor Create a [SEConsentException] with a detail message built from the invalid identity type and the cause.
 *
 * @param value  the invalid cIAM identity type, appended to the detail message.
 * @param cause  the cause (which is saved for later retrieval by [Throwable.getCause()][Throwable.cause]].
 */
class SEInvalidIdentityTypeException(value: String, cause: Throwable? = null) :
    SEConsentException("Operation canceled. Invalid cIAM identity type: $value", cause) {
}
