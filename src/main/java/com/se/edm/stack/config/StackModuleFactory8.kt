/*
 * Creates a StackStore with its no-argument constructor on each invocation; the scope and
 * parameters are not used.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import store.StackStore

internal object StackModuleFactory8 : Function2<Scope, ParametersHolder, StackStore> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StackStore = StackStore()
}
