/*
 * Builds ServerSupport for Koin without any dependencies; StackModuleDefinition46 requests this
 * type when constructing ServerServices.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.ServerSupport

internal object StackModuleDefinition33 : Lambda<ServerSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ServerSupport> {
    /**
     * The scope and the parameters go unused.
     */
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ServerSupport {
        return ServerSupport()
    }
}
