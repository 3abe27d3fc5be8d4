/*
 * Koin definition for MaintenanceSupport that creates a new instance with no constructor arguments
 * on every invocation, ignoring both the scope and the parameters.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.MaintenanceSupport

internal object StackModuleDefinition26 : Lambda<MaintenanceSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, MaintenanceSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): MaintenanceSupport {
        return MaintenanceSupport()
    }
}
