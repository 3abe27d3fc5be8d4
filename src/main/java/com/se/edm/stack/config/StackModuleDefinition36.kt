/*
 * Koin definition that builds ContainerAccessor around the ContainerStore held in the scope; seven
 * other definitions here request ContainerAccessor in turn.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ContainerAccessor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import store.ContainerStore

internal object StackModuleDefinition36 : Lambda<ContainerAccessor>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ContainerAccessor> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ContainerAccessor {
        // A missing ContainerStore makes this get throw, which also breaks every definition that
        // needs ContainerAccessor.
        return ContainerAccessor(s.get<ContainerStore>())
    }
}
