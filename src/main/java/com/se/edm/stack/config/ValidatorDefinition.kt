/*
 * Koin definition that creates a protocol Validator with no arguments; the scope and parameters
 * are ignored.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.Validator

internal object ValidatorDefinition : (Scope, ParametersHolder) -> Validator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Validator {
        return Validator()
    }
}
