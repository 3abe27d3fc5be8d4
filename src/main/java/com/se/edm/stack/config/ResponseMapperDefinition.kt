/*
 * Koin definition that returns a new ResponseMapper built without arguments, ignoring its scope
 * and parameters.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.ResponseMapper

internal object ResponseMapperDefinition : (Scope, ParametersHolder) -> ResponseMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResponseMapper {
        return ResponseMapper()
    }
}
