/*
 * A stack exception with an error code; any other data becomes a generic EXCEPTION.
 */
package com.se.edm.stack.tools

open class EDMException(message: String?, val error: EDMConstants.EdmErrors) : Exception(message) {
    constructor(aExceptionData: Any? = null) : this(aExceptionData?.toString(), EDMConstants.EdmErrors.EXCEPTION)
}
