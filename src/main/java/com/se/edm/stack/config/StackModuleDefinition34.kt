/*
 * Koin definition for StackSupport: invoke ignores its scope and parameters and returns a new
 * instance from the no-argument constructor.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.StackSupport

internal object StackModuleDefinition34 : Lambda<StackSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, StackSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): StackSupport {
        return StackSupport()
    }
}
