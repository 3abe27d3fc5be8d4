/*
 * Produces CommandSupport for Koin with its no-argument constructor; DeviceCommandService in
 * StackModuleDefinition37 asks the scope for this type.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.CommandSupport

internal object StackModuleDefinition29 : Lambda<CommandSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CommandSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): CommandSupport {
        return CommandSupport()
    }
}
