/*
 * Creates a HttpResponseCode with its no-argument constructor on each invocation, so nothing is
 * resolved from the scope or parameters.
 */
package com.se.edm.stack.config

import com.se.edm.stack.models.HttpResponseCode

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StackModuleFactory9 : Function2<Scope, ParametersHolder, HttpResponseCode> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HttpResponseCode {
        return HttpResponseCode()
    }
}
