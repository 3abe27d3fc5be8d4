/*
 * Exception with a protected constructor that passes null data to EDMException.
 */
package com.se.edm.stack.tools

class CloudException protected constructor() : EDMException(aExceptionData = null)
