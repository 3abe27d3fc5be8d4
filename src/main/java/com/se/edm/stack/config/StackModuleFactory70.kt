/*
 * Builds a TopologyService for Koin and ignores the passed parameters.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import topology.TopologyService

internal object StackModuleFactory70 : Function2<Scope, ParametersHolder, TopologyService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TopologyService {
        // Each constructor argument is resolved from the scope by its inferred type.
        return TopologyService(scope.get(), scope.get(), scope.get())
    }
}
