/*
 * Creates a StackRegistry with its no-argument constructor on each invocation, reading neither the
 * scope nor the parameters.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import registry.StackRegistry

internal object StackModuleFactory72 : Function2<Scope, ParametersHolder, StackRegistry> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StackRegistry {
        return StackRegistry()
    }
}
