/*
 * Koin definition returning MemoryStore from its no-argument constructor; nothing is resolved from
 * the scope and the injection parameters are ignored.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import store.MemoryStore

internal object StackModuleDefinition4 : Lambda<MemoryStore>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, MemoryStore> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): MemoryStore {
        return MemoryStore()
    }
}
