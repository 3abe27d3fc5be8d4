/*
 * Creates ConnectionSupport for Koin through its no-argument constructor; ConnectionManager's
 * definition in StackModuleDefinition42 requests this type from the scope.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.ConnectionSupport

internal object StackModuleDefinition30 : Lambda<ConnectionSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ConnectionSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ConnectionSupport {
        return ConnectionSupport()
    }
}
