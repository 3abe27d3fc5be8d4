/*
 * Koin definition that creates a ServerServicesImpl with no arguments, ignoring the scope and the
 * parameters it is given.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ServerServicesImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServerServicesDefinition : (Scope, ParametersHolder) -> ServerServicesImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServerServicesImpl {
        return ServerServicesImpl()
    }
}
