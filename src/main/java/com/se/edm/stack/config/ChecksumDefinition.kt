/*
 * Koin definition that creates a new Checksum with no arguments, ignoring both the scope and any
 * parameters passed in.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.Checksum

internal object ChecksumDefinition : (Scope, ParametersHolder) -> Checksum {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Checksum {
        return Checksum()
    }
}
